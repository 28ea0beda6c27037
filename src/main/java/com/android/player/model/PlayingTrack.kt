package com.android.player.model

class PlayingTrack(songId: Long, currentProgress: Long, maxProgress: Long, loopType: LoopType) {

    val songId: Long = songId

    val currentDuration: Long = currentProgress

    val maxDuration: Long = maxProgress

    val loop: LoopType = loopType
}
