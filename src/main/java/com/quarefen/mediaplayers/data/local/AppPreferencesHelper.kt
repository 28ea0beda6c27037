/*
 * Stores the currently playing track and the sleep timer value in a private SharedPreferences
 * file, with the track saved as a Gson JSON string.
 */
package com.quarefen.mediaplayers.data.local

import android.content.Context
import com.android.player.model.PlayingTrack
import com.google.gson.Gson

class AppPreferencesHelper(context: Context, prefFileName: String, private val gson: Gson) : PreferencesHelper {
    private val prefs = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)

    override fun getPlayingTrack(): PlayingTrack? =
        prefs.getString(PREF_KEY_PLAYING_TRACK, null)?.let { gson.fromJson(it, PlayingTrack::class.java) }

    override fun putPlayingTrack(track: PlayingTrack) =
        prefs.edit().putString(PREF_KEY_PLAYING_TRACK, gson.toJson(track)).apply()

    override fun clearTrackPlaying() = prefs.edit().remove(PREF_KEY_PLAYING_TRACK).apply()

    /**
     * Defaults to 0 when no timer was saved.
     */
    override fun getSleepTimer() = prefs.getInt(PREF_KEY_SLEEP_TIMER, 0)

    override fun putSleepTimer(timer: Int) = prefs.edit().putInt(PREF_KEY_SLEEP_TIMER, timer).apply()

    companion object {
        private const val PREF_KEY_PLAYING_TRACK = "PREF_KEY_PLAYING_TRACK"
        private const val PREF_KEY_SLEEP_TIMER = "PREF_KEY_SLEEP_TIMER"
    }
}
