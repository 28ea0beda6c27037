/*
 * Snapshot of one song's id, playback position, length and loop mode.
 */
package com.android.player.model

class PlayingTrack(val songId: Long, currentProgress: Long, maxProgress: Long, loopType: LoopType) {

    val currentDuration: Long = currentProgress

    val maxDuration: Long = maxProgress

    val loop: LoopType = loopType
}
