/*
 * Declares how the playing track and the sleep timer value are saved, read and cleared.
 */
package com.quarefen.mediaplayers.data.local

import com.android.player.model.PlayingTrack

interface PreferencesHelper {
    fun getPlayingTrack(): PlayingTrack?

    fun putPlayingTrack(track: PlayingTrack)

    fun clearTrackPlaying()

    fun getSleepTimer(): Int

    fun putSleepTimer(timer: Int)
}
