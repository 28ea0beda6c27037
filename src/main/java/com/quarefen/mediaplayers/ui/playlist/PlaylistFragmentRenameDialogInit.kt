/*
 * A function object that registers a success listener on a given PlaylistCreatingDialogFragment.
 */
package com.quarefen.mediaplayers.ui.playlist

import com.quarefen.mediaplayers.customview.dialog.PlaylistCreatingDialogFragment

class PlaylistFragmentRenameDialogInit(
    private val fragment: PlaylistFragment
) :
    (PlaylistCreatingDialogFragment) -> Unit {

    override fun invoke(playlistCreatingDialogFragment: PlaylistCreatingDialogFragment) {
        // On success, the listener refreshes the fragment the same way the create-playlist click
        // listener does: playlists first, then recent data.
        playlistCreatingDialogFragment.setOnSuccessListener {
            fragment.loadPlaylist()
            fragment.mainPlayersViewModel.notifyRecentDataChange()
        }
    }
}
