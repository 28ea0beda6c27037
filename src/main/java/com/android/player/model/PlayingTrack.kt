package com.android.player.model

class PlayingTrack(currentPosition: Long, currentProgress: Long, maxProgress: Long, loopType: LoopType) {

    @get:JvmName("songIdValue")
    val songId: Long = currentPosition

    val currentDuration: Long = currentProgress

    val maxDuration: Long = maxProgress

    @get:JvmName("loopValue")
    val loop: LoopType = loopType

    fun getSongId() = songId

    fun getLoop() = loop
}
