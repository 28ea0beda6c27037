/*
 * Holds the playback state of audio screens as LiveData fields and keeps it in step with the
 * stored playing playlist. loadRecentTrackFromDataBase rebuilds the queue from the database on a
 * background scheduler and checks each stored id against the device library. Its subscribe
 * callback then restores loop mode, queue position, current song and progress from the saved
 * track. Seek requests go out through positionUserPullLiveData for an observer to apply, and
 * clearPull resets them. Database writes run in ioThread blocks, and the LiveData changes that
 * follow them do not wait for those writes.
 */
package com.quarefen.mediaplayers.base.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.player.model.ASong
import com.android.player.model.LoopType
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.utils.extension.backgroundThreadProcess
import com.quarefen.mediaplayers.utils.extension.formatTimeInMillisToString
import com.quarefen.mediaplayers.utils.extension.ioThread
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider
import io.reactivex.Single

abstract class BaseAudioViewModel(context: Context, playlistRepository: PlaylistRepository, dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseRoomViewModel(
    context,
    playlistRepository,
    dataManager,
    schedulerProvider
) {
    var transactionLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var trackListASongLiveData: MutableLiveData<Pair<ArrayList<ASong>, Boolean>> = MutableLiveData()
    var trackListLiveData: MutableLiveData<List<DataItem>> = MutableLiveData()

    /**
     * position indexes trackList in playCurrentSong and getCurrentSongId, so it must be a valid
     * index there or those calls throw.
     */
    var trackList: List<DataItem> = arrayListOf()
    /**
     * While true, setDuration updates only the duration fields and leaves the shown progress
     * alone.
     */
    var isSeeking: Boolean = false
    var position: Int = 0
    var positionLiveData: MutableLiveData<Int> = MutableLiveData()
    var trackDetailLiveData: MutableLiveData<DataItem> = MutableLiveData()
    var songLiveData: MutableLiveData<ASong> = MutableLiveData()
    var loopModeLiveData: MutableLiveData<LoopType> = MutableLiveData(LoopType.LOOP_ALL)
    var isBounded: MutableLiveData<Boolean> = MutableLiveData(false)
    var isPlayAudioView: MutableLiveData<Boolean> = MutableLiveData(false)
    var totalDuration: MutableLiveData<String> = MutableLiveData()
    var currentPosition: MutableLiveData<String> = MutableLiveData()
    var maxProgress: MutableLiveData<Long> = MutableLiveData()
    var currentProgress: MutableLiveData<Long> = MutableLiveData()
    var isSkippingAudioLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Holds a requested seek position; null means no request is pending.
     */
    var positionUserPullLiveData: MutableLiveData<Long> = MutableLiveData()
    var songFavLiveData: MutableLiveData<Boolean> = MutableLiveData()

    fun setBounded(isBounded: Boolean) {
        this.isBounded.value = isBounded
    }

    fun addTrackToPlayingList(track: DataItem, play: Boolean = false) {

    }

    /**
     * Both values are milliseconds as formatted by formatTimeInMillisToString. maxProgress and
     * totalDuration always change, while current progress changes only when no seek is active.
     */
    fun setDuration(duration: Long, position: Long) {
        this.maxProgress.value = duration
        this.totalDuration.value = formatTimeInMillisToString(duration.toInt())
        if (!isSeeking) setCurrentProgress(position)
    }

    private fun setCurrentProgress(position: Long) {
        this.currentProgress.value = position
        this.currentPosition.value = formatTimeInMillisToString(position.toInt())
    }

    fun setPlayAudio(isPlayAudio: Boolean) {
        this.isPlayAudioView.value = isPlayAudio
    }

    fun play(song: ASong?) {
        song?.let {
            this.songLiveData.value = song
        }
    }

    fun playAudioWhenLoadDataSuccess(song: ASong?, transcriptUrl: String?) {
        this.isSkippingAudioLiveData.value = false
        play(song)
    }

    /**
     * Progress is set directly as well as requested through seekTo, so the display shows zero even
     * while isSeeking is true.
     */
    fun resetWhenSongEnd() {
        seekTo(0)
        setCurrentProgress(0)
    }

    fun clearPull() {
        positionUserPullLiveData.value = null
    }

    fun seekTo(progress: Long) {
        positionUserPullLiveData.value = progress
    }

    fun playCurrentSong() {
        songLiveData.value = trackList[position].convertToSong()
    }

    fun getCurrentSongId() = trackList[position].convertToSong().songId

    /**
     * Toggles only when a value is present; a null state stays null.
     */
    fun favClicked() {
        songFavLiveData.value?.let {
            songFavLiveData.value = !it
        }
    }

    /**
     * Looks up the id of the playing playlist, then replaces its songs off the main thread.
     * Success is ignored and errors go to serverErrorListener with an empty message.
     */
    fun refreshQueueAndPlay(songs: List<DataItem>) {
        compositeDisposable.add(playlistRepository.getIdOfPlaylistPlaying().flatMap {
            Single.fromCallable {
                playlistRepository.updatePlaylistPlaying(
                    songs, it
                )
            }
        }.backgroundThreadProcess().subscribe({
        }, {
            this.serverErrorListener?.handleError("", it)
        }))
    }

    fun loadRecentTrackFromDataBase() {
        // Read once on the calling thread, before the query runs.
        val playingTrack = dataManager.getPlayingTrack()
        compositeDisposable.add(
            playlistRepository.getAllPlaylistPlaying().map { listPlaylistPlaying ->
                val listSong = arrayListOf<DataItem>()
                if (listPlaylistPlaying.isNotEmpty()) {
                    // Only the first playing playlist is used, and an empty result yields an empty
                    // queue.
                    listPlaylistPlaying[0].songs?.forEach { model ->
                        val id = model.id
                        val trackItem = MusicLibrary.getTrackItemFromId(context, id)
                        if (trackItem != null) {
                            // The favourite flag is looked up per song inside the background map
                            // step.
                            trackItem.isFav = playlistRepository.isFav(id)
                            listSong.add(trackItem)
                        } else {
                            // drop entries whose track no longer exists in the library
                            playlistRepository.removeSongFromPlaylistById(
                                listPlaylistPlaying[0].id, id
                            )
                        }
                    }
                }
                listSong
            }.backgroundThreadProcess().subscribe({
                it?.let { listSong ->
                    this.trackListASongLiveData.value =
                        Pair(ArrayList(listSong.map { item -> item.convertToSong() }), false)
                    playingTrack?.let { track ->
                        this.loopModeLiveData.value = track.loop
                        // For queue ids [7, 3, 9] and saved songId 3, position becomes 1. A songId
                        // not in the queue gives -1, so the guard below skips restoring the song,
                        // but loop mode and duration are still restored.
                        this.position = listSong.indexOfFirst { item -> item.id == track.songId }
                        if (this.position in 0 until listSong.size) {
                            this.songLiveData.value =
                                listSong[position].convertToSong()
                            this.songFavLiveData.value = listSong[position].isFav
                        }
                        this.setDuration(track.maxDuration, track.currentDuration)
                    }
                }
            }, {
                this.serverErrorListener?.handleError("", it)
            })
        )
    }

    /**
     * Deletion runs in the background, while the song and the DataManager track are cleared
     * immediately.
     */
    fun clearPlaying() {
        ioThread {
            playlistRepository.deleteAllCurrentPlaylistPlaying()
        }
        this.songLiveData.value = null
        this.dataManager.clearTrackPlaying()
    }

    fun removeSongFromPlaying(dataItem: DataItem) {
        try {
            ioThread {
                playlistRepository.deleteSongFromPlaying(dataItem.id)
            }
            // The current song is cleared only while the audio view is shown.
            if (this.isPlayAudioView.value == true) {
                songLiveData.value = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * A null song clears both the song and its favourite state.
     */
    fun updateSongData(song: ASong?) {
        songLiveData.value = song
        songFavLiveData.value = song?.isFav
    }

    fun insertTrackToDatabase(songId: Long) {
        //store song to current playing and recently list
        ioThread {
            // Both inserts run in order inside one background block.
            playlistRepository.insertSongToPlaylistPlaying(songId)
            playlistRepository.insertSongToPlaylistRecent(songId)
        }
    }

    fun onLoopTypeInvoke(loopType: LoopType) {
        loopModeLiveData.value = loopType
    }

    /**
     * The add and remove helpers come from BaseRoomViewModel.
     */
    fun updateFavToCurrentSong(songId: Long, isFav: Boolean) {
        if (isFav) addFavToSong(songId) else removeFavFromSong(
            songId
        )
    }

    /**
     * Returns the same saved track that loadRecentTrackFromDataBase restores from.
     */
    fun lastTrack() = dataManager.getPlayingTrack()
}
