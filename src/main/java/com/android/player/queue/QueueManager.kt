package com.android.player.queue

import com.android.player.model.ASong
import com.android.player.model.LoopType
import com.android.player.model.PlayingTrack

class QueueManager(private val mListener: OnSongUpdateListener) : OnQueueManagerCallback {

    private var queue: QueueModel = QueueModel()
    private var mCurrentIndex = 0

    private val currentSong: ASong?
        get() = if (mCurrentIndex >= currentQueueSize)
            null
        else
            queue.songList[mCurrentIndex]

    private val currentQueueSize: Int
        get() = queue.songList.size

    interface OnSongUpdateListener {
        fun onSongChanged(song: ASong)
        fun onSongRetrieveError()
        fun onLoopTypeInvoke(loopType: LoopType)
        fun onCurrentQueueIndexUpdated(queueIndex: Int)
        fun insertRecentTrackToDatabase(songId: Long)
        fun favInvoke(isFav: Boolean)
    }

    fun loopClicked() {
        mListener.onLoopTypeInvoke(queue.loopClicked())
    }

    fun isLoopOne(): Boolean {
        return queue.loopType == LoopType.LOOP_ONE
    }

    fun isLoopAll(): Boolean {
        return queue.loopType == LoopType.LOOP_ALL
    }

    fun isNoLoop(): Boolean {
        return queue.loopType == LoopType.NO_LOOP
    }

    fun setCurrentQueueIndex(index: Int) {
        getCurrentSongList().find { it.isPlaying() }?.setPlaying(false)
        if (index in 0 until queue.songList.size) {
            mCurrentIndex = index
            mListener.onCurrentQueueIndexUpdated(index)
        }
        updateSong()
    }

    fun setCurrentQueueItem(song: ASong?): Boolean {
        if (song == null)
            return false
        val index = QueueHelper.getSongIndexOnQueue(queue.songList, song)
        setCurrentQueueIndex(index)
        return index >= 0
    }

    fun hasQueueNext(): Boolean {
        return mCurrentIndex < currentQueueSize - 1
    }

    fun skipQueuePosition(amount: Int) {
        var index = mCurrentIndex + amount
        if (index < 0) {
            index = currentQueueSize - 1
        } else {
            if (index >= currentQueueSize) {
                index = 0
            }
        }
        setCurrentQueueIndex(index)
    }

    override fun removeQueueItems() {
        queue.clearQueue()
        mCurrentIndex = 0
    }

    fun setCurrentQueue(newQueue: List<ASong>, initialSong: ASong? = null) {
        setCurrentQueue(QueueModel().setList(newQueue.toMutableList()), initialSong)
    }

    fun setCurrentQueue(
        newQueue: QueueModel,
        initialSong: ASong?
    ) {
        queue = newQueue
        val index: Int
        if (initialSong != null) {
            index = QueueHelper.getSongIndexOnQueue(queue.songList, initialSong)
        } else {
            index = 0
        }

        mCurrentIndex = if (index >= 0) index else 0
        setCurrentQueueIndex(mCurrentIndex)
    }

    private fun updateSong() {
        val currentSong = currentSong
        currentSong?.setPlaying(true)
        currentSong?.let {
            mListener.onSongChanged(it)
        } ?: kotlin.run {
            mListener.onSongRetrieveError()
        }
    }

    fun addToQueue(songList: ArrayList<ASong>, isAllowPlaying: Boolean) {
        for (song in songList) {
            addToQueue(song, false)
        }
        if (isAllowPlaying)
            skipQueuePosition(0)
    }

    fun addToQueue(song: ASong, isAllowPlaying: Boolean) {
        val songIndex = queue.songList.indexOfFirst { it.songId == song.songId }
        if (songIndex == -1) {
            // song add to queue
            mListener.insertRecentTrackToDatabase(song.songId)
            queue.addItem(song)
            if (isAllowPlaying) mCurrentIndex = queue.songList.size - 1
        } else {
            // song already in queue -> simply change index
            if (isAllowPlaying)
                mCurrentIndex = songIndex
        }
        if (isAllowPlaying)
            skipQueuePosition(0)
    }

    fun loopOne(): Boolean {
        if (queue.isLoopOne) {
            setCurrentQueueIndex(mCurrentIndex)
            return true
        }
        return false
    }

    fun getCurrentSongList(): ArrayList<ASong> {
        return queue.songList as ArrayList<ASong>
    }

    fun hasSongInQueue(): Boolean {
        return queue.songList.isNotEmpty()
    }

    fun onlyOneSong(): Boolean {
        return queue.songList.size == 1
    }

    fun updateFav(songId: Long, isFav: Boolean) {
        val songList = queue.songList
        var index = songList.indexOfFirst { it.songId == songId }
        if (index != -1) {
            songList[index].isFav = isFav
            if (currentSongId != null && currentSongId == songId) {
                mListener.favInvoke(isFav)
            }
        }
    }

    private val currentSongId: Long?
        get() = currentSong?.songId

    fun playFirstSongInQueue() {
        setCurrentQueueIndex(0)
    }

    fun updateLastSong(song: PlayingTrack?) {
        song?.apply {
            queue.loopType = loop
            val index = queue.songList.indexOfFirst {
                songId == it.songId
            }
            mCurrentIndex = if (index != -1) index else 0
        }
    }

    fun refreshQueueAndPlay(songs: ArrayList<ASong>) {
        queue.songList.clear()
        if (songs.isNotEmpty()) {
            songs.first().setHasChange(true)
            queue.songList.addAll(songs)
        }
        setCurrentQueueIndex(0)
    }

}
