/*
 * Opens a dialog for adding the player's current song to a playlist. On success it shows a toast
 * and notifies the fragment's view model that recent data changed.
 */
package com.quarefen.mediaplayers.ui.players

import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment
import com.quarefen.mediaplayers.utils.extension.showDialogFragment
import com.quarefen.mediaplayers.utils.extension.toast

internal class PlayersFragmentAddToPlaylistAction(
    private val playersFragment: PlayersFragment
) : () -> Unit {
    override fun invoke() {

        // Does nothing when no song is current; otherwise the song is passed as a one-item list
        // under the "songs" key.
        playersFragment.currentSong?.let { song ->
            playersFragment.showDialogFragment(
                clazz = PlaylistAddingDialogFragment::class.java,
                bundle = hashMapOf("songs" to arrayListOf(song))
            ) {
                setOnSuccessListener {
                    requireContext().toast(R.string.song_added)
                    playersFragment.mainPlayersViewModel.notifyRecentDataChange()
                }
            }
        }

    }
}
