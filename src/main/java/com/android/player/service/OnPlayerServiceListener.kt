/*
 * Callbacks a player service uses to push playback state to its listener: buffering, visibility,
 * the current song, progress, play and loop state, and favourite flags. Every method returns Unit,
 * so data flows only from the caller to the implementer.
 */
package com.android.player.service

import com.android.player.model.ASong
import com.android.player.model.LoopType

interface OnPlayerServiceListener {
    fun setBufferingData(isBuffering: Boolean)

    fun setVisibilityData(isVisibility: Boolean)

    fun onPlaybackStop()

    fun updateSongData(song: ASong?)

    fun updateSongProgress(duration: Long, position: Long)

    fun setPlayStatus(isPlay: Boolean)

    fun onSongEnded()

    fun insertTrackToDatabase(songId: Long)

    fun onLoopTypeInvoke(loopType: LoopType)

    fun updateFavToCurrentSongInvoke(songId: Long, isFav: Boolean)

    fun favInvoke(isFav: Boolean)
}
