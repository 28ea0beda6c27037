/*
 * Bound and started service that plays queued songs through one lazily built ExoPlayer and mirrors
 * its state to a single UI listener. QueueManager owns the queue and calls back onSongChanged,
 * which loads the file, applies any restored start offset, starts playback, and then posts a
 * foreground notification. playerListener reports buffering, sends finished tracks to
 * onSongCompleted, and on play/pause changes restarts the one-second progress ticker and redraws
 * the notification. Notification buttons come back as start intents, which onStartCommand handles.
 */
package com.android.player.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.media.audiofx.Equalizer
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.android.player.model.ASong
import com.android.player.model.LoopType
import com.android.player.model.PlayingTrack
import com.android.player.queue.QueueManager
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import java.io.File

class PlayerService : Service(), QueueManager.OnSongUpdateListener {

    /**
     * Returned from onBind; clients get this same service instance through getService.
     */
    private val binder = LocalBinder()

    /**
     * The service passes itself as the queue's OnSongUpdateListener, so queue moves arrive in
     * onSongChanged and the other overrides below.
     */
    private val queueManager = QueueManager(this)

    /**
     * Main-looper handler, so the progress ticker runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Only one listener is kept; addListener replaces any earlier one.
     */
    private var listener: OnPlayerServiceListener? = null

    /**
     * Null until player() first runs; released in onDestroy.
     */
    private var exoPlayer: SimpleExoPlayer? = null

    private var equalizer: Equalizer? = null

    /**
     * Start offset in milliseconds for the next song that onSongChanged loads; it is used once and
     * then reset to 0.
     */
    private var timeBeforePlaying = 0L
    private var timeBeforePlayingSongId: Long? = null // the restored track's song; null: the next song

    /**
     * True until the first onSongChanged and again after stop; the play/pause action uses it to
     * choose between starting the current queue song and resuming.
     */
    private var hasNotPlayed = true

    var currentSong: ASong? = null
        private set

    val currentSongList: List<ASong>
        get() = queueManager.getCurrentSongList()

    /**
     * Reports duration and position, then reschedules itself only while playing, so the chain ends
     * by itself after a pause.
     */
    private val progressTicker = object : Runnable {
        override fun run() {
            exoPlayer?.let { listener?.updateSongProgress(it.duration, it.currentPosition) }
            if (isExoPlaying()) handler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    private val playerListener = object : Player.Listener {
        // The buffering flag is true only in STATE_BUFFERING; STATE_ENDED hands over to the
        // loop-aware onSongCompleted.
        override fun onPlaybackStateChanged(state: Int) {
            listener?.setBufferingData(state == Player.STATE_BUFFERING)
            if (state == Player.STATE_ENDED) onSongCompleted()
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            listener?.setPlayStatus(isPlaying)
            // Removing before posting keeps at most one ticker chain alive when playback toggles
            // quickly.
            handler.removeCallbacks(progressTicker)
            if (isPlaying) handler.post(progressTicker)
            // Redraws the notification so the play/pause icon matches the new state.
            currentSong?.let { showNotification(it) }
        }
    }

    inner class LocalBinder : Binder() {
        fun getService(): PlayerService = this@PlayerService
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PREVIOUS -> skipToPrevious()
            // If playing, pause. If nothing has played yet, load the current queue song. Otherwise
            // resume the media already loaded.
            ACTION_PLAY_PAUSE -> if (isExoPlaying()) pause() else if (hasNotPlayed) playCurrentSong() else resume()
            ACTION_NEXT -> skipToNext()
            ACTION_CLOSE -> {
                pause()
                stopNotification()
            }
        }
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The ticker is removed before the player is released so it cannot run against a released
        // player.
        handler.removeCallbacks(progressTicker)
        equalizer?.release()
        exoPlayer?.release()
        super.onDestroy()
    }

    /**
     * Builds the player on first use and attaches playerListener once, at creation.
     */
    private fun player(): SimpleExoPlayer = exoPlayer ?: SimpleExoPlayer.Builder(this).build().also {
        it.addListener(playerListener)
        exoPlayer = it
    }

    fun addListener(listener: OnPlayerServiceListener) {
        this.listener = listener
    }

    /**
     * Clears only if the caller is the current listener, so a late remove cannot detach a newer
     * one.
     */
    fun removeListener(listener: OnPlayerServiceListener) {
        if (this.listener === listener) this.listener = null
    }

    /**
     * Pushes play status, visibility and current song to the listener in one call, for example
     * after it binds.
     */
    fun onPlaybackStateChanged() {
        listener?.setPlayStatus(isExoPlaying())
        listener?.setVisibilityData(currentSong != null)
        currentSong?.let { listener?.updateSongData(it) }
    }

    fun addToQueue(songs: ArrayList<ASong>, play: Boolean) {
        queueManager.addToQueue(songs, play)
    }

    fun addToQueue(song: ASong, play: Boolean) {
        queueManager.addToQueue(song, play)
    }

    /**
     * Applied by onSongChanged to the next loaded song, subject to timeBeforePlayingSongId.
     */
    fun setTimeBeforePlaying(time: Long) {
        timeBeforePlaying = time
    }

    fun play(song: ASong) {
        queueManager.addToQueue(song, true)
    }

    /**
     * Offset 0 keeps the current queue position; skipToNext and skipToPrevious pass 1 and -1.
     */
    fun playCurrentSong() {
        queueManager.skipQueuePosition(0)
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun resume() {
        exoPlayer?.play()
    }

    /**
     * Leaves the player instance and the queue in place; resetting hasNotPlayed makes the next
     * play/pause action reload the current song instead of resuming.
     */
    fun stop() {
        exoPlayer?.stop()
        hasNotPlayed = true
        stopNotification()
        listener?.setPlayStatus(false)
        listener?.onPlaybackStop()
    }

    fun seekTo(position: Long) {
        exoPlayer?.seekTo(position)
    }

    fun skipToNext() {
        queueManager.skipQueuePosition(1)
    }

    fun skipToPrevious() {
        queueManager.skipQueuePosition(-1)
    }

    fun loopClicked() {
        queueManager.loopClicked()
    }

    fun updateFav(songId: Long, isFav: Boolean) {
        queueManager.updateFav(songId, isFav)
    }

    fun updateFavToCurrentSong(isFav: Boolean) {
        currentSong?.let {
            it.isFav = isFav
            listener?.updateFavToCurrentSongInvoke(it.songId, isFav)
        }
    }

    /**
     * The index and song id must both match, so a stale position is ignored. playingIndex is taken
     * before removal. Example: queue [A,B,C] playing B (index 1). Removing 0 takes the last branch
     * and records B again. Removing 1 selects index min(1, 1) = 1, which is now C. Removing 2
     * changes nothing here. With no current song, playingIndex is -1 and neither index branch
     * matches. The !! holds because position < playingIndex needs playingIndex ≥ 1.
     */
    fun removeSongFromQueue(position: Int, song: ASong) {
        val songs = queueManager.getCurrentSongList()
        if (position !in songs.indices || songs[position].songId != song.songId) return
        val playingIndex = songs.indexOfFirst { it.songId == currentSong?.songId }
        songs.removeAt(position)
        when {
            songs.isEmpty() -> clearQueue()
            position == playingIndex -> queueManager.setCurrentQueueIndex(position.coerceAtMost(songs.size - 1))
            position < playingIndex -> queueManager.updateLastSong(
                PlayingTrack(currentSong!!.songId, 0, 0, loopType())
            )
        }
    }

    /**
     * stop resets hasNotPlayed and drops the foreground notification before the current song is
     * forgotten and the player UI is hidden.
     */
    fun clearQueue() {
        queueManager.removeQueueItems()
        stop()
        currentSong = null
        listener?.setVisibilityData(false)
    }

    fun setCurrentQueueIndex(index: Int) {
        queueManager.setCurrentQueueIndex(index)
    }

    fun playFirstSongInQueue() {
        queueManager.playFirstSongInQueue()
    }

    /**
     * Keeps the restored offset together with its song id, so onSongChanged applies it only to
     * that song.
     */
    fun updateLastSong(song: PlayingTrack?) {
        queueManager.updateLastSong(song)
        song?.let {
            timeBeforePlaying = it.currentDuration
            timeBeforePlayingSongId = it.songId
        }
    }

    fun refreshQueueAndPlay(songs: ArrayList<ASong>) {
        queueManager.refreshQueueAndPlay(songs)
    }

    /**
     * False while no player has been built.
     */
    fun isExoPlaying() = exoPlayer?.isPlaying == true

    fun isHasNotPlayed() = hasNotPlayed

    fun hasSongInQueue() = queueManager.hasSongInQueue()

    fun stopNotification() {
        // Passing true also removes the notification.
        stopForeground(true)
    }

    /**
     * Built once on the player's audio session with priority 0, which forces the player to exist.
     * If construction throws, null is returned and the next call tries again.
     */
    fun equalizerContainer(): Equalizer? {
        if (equalizer == null) {
            equalizer = try {
                Equalizer(0, player().audioSessionId).apply { enabled = true }
            } catch (e: Exception) {
                null
            }
        }
        return equalizer
    }

    /**
     * Loop-one is checked first, then no-loop; any other state counts as LOOP_ALL.
     */
    private fun loopType() = when {
        queueManager.isLoopOne() -> LoopType.LOOP_ONE
        queueManager.isNoLoop() -> LoopType.NO_LOOP
        else -> LoopType.LOOP_ALL
    }

    /**
     * When loopOne() returns true nothing more happens here. Otherwise the queue advances while a
     * next song exists or loop-all is on, and only at the true end does playback stop and the
     * listener hear onSongEnded.
     */
    private fun onSongCompleted() {
        when {
            queueManager.loopOne() -> Unit
            queueManager.hasQueueNext() || queueManager.isLoopAll() -> queueManager.skipQueuePosition(1)
            else -> {
                stop()
                listener?.onSongEnded()
            }
        }
    }

    /**
     * source is preferred over filePath, and an empty path is used if both are null. The offset
     * applies when no song id was recorded or it equals this song. Example: restored song 7 at
     * 42000 ms starts at 42000 if song 7 loads, but at 0 if song 9 loads first.
     */
    override fun onSongChanged(song: ASong) {
        currentSong = song
        hasNotPlayed = false
        player().apply {
            setMediaItem(MediaItem.fromUri(Uri.fromFile(File(song.source ?: song.filePath ?: ""))),
                if ((timeBeforePlayingSongId ?: song.songId) == song.songId) timeBeforePlaying else 0)
            prepare()
            play()
        }
        // Clearing here makes the restored offset one-shot.
        timeBeforePlaying = 0
        timeBeforePlayingSongId = null
        listener?.updateSongData(song)
        listener?.setVisibilityData(true)
        // Puts the service in the started state so it keeps running after clients unbind;
        // showNotification then moves it to the foreground.
        startService(Intent(this, PlayerService::class.java))
        showNotification(song)
    }

    override fun onSongRetrieveError() {
        stop()
    }

    override fun onLoopTypeInvoke(loopType: LoopType) {
        listener?.onLoopTypeInvoke(loopType)
    }

    /**
     * The new queue index is not used by the service.
     */
    override fun onCurrentQueueIndexUpdated(queueIndex: Int) {}

    override fun insertRecentTrackToDatabase(songId: Long) {
        listener?.insertTrackToDatabase(songId)
    }

    override fun favInvoke(isFav: Boolean) {
        listener?.favInvoke(isFav)
    }

    /**
     * On Android O and later the channel is created on every call; creating an existing channel id
     * again does not duplicate it.
     */
    private fun showNotification(song: ASong) {
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
            )
        }
        // The launcher intent carries the song as a Parcelable extra; without a launch intent the
        // notification has no content tap.
        val open = packageManager.getLaunchIntentForPackage(packageName)?.putExtra("EXTRA_DATA", song)
        val playing = isExoPlaying()
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_media_play)
            .setContentTitle(song.title)
            .setContentText(song.artistName)
            .setContentIntent(open?.let {
                // FLAG_UPDATE_CURRENT replaces the extra in the request-code-0 PendingIntent, so a
                // tap opens with the latest song.
                PendingIntent.getActivity(this, 0, it, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            })
            .addAction(android.R.drawable.ic_media_previous, ACTION_PREVIOUS, action(ACTION_PREVIOUS))
            .addAction(
                if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play,
                ACTION_PLAY_PAUSE, action(ACTION_PLAY_PAUSE)
            )
            .addAction(android.R.drawable.ic_media_next, ACTION_NEXT, action(ACTION_NEXT))
            .addAction(android.R.drawable.ic_menu_close_clear_cancel, ACTION_CLOSE, action(ACTION_CLOSE))
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * Using the action name's hash as the request code gives each button its own PendingIntent,
     * which arrives in onStartCommand.
     */
    private fun action(name: String) = PendingIntent.getService(
        this, name.hashCode(), Intent(this, PlayerService::class.java).setAction(name), PendingIntent.FLAG_IMMUTABLE
    )

    companion object {
        // Each string is both the intent action and the notification button's label.
        const val ACTION_PREVIOUS = "previous"
        const val ACTION_PLAY_PAUSE = "play_pause"
        const val ACTION_NEXT = "next"
        const val ACTION_CLOSE = "close"
        private const val CHANNEL_ID = "player"
        private const val NOTIFICATION_ID = 1
        // Milliseconds between progress updates.
        private const val PROGRESS_INTERVAL = 1000L
    }
}
