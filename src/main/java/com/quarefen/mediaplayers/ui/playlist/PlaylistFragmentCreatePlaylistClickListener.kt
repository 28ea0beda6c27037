/*
 * A click handler that opens a PlaylistCreatingDialogFragment with arguments asking for create
 * mode; when that dialog reports success, the owning fragment reloads its playlists and tells the
 * shared view model that recent data changed.
 */
package com.quarefen.mediaplayers.ui.playlist

import android.view.View
import com.quarefen.mediaplayers.customview.dialog.PlaylistCreatingDialogFragment
import com.quarefen.mediaplayers.utils.extension.showDialogFragment

class PlaylistFragmentCreatePlaylistClickListener(private val fragment: PlaylistFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        // The "type" entry picks the dialog's create mode; this map goes to showDialogFragment
        // along with the dialog class.
        val map = hashMapOf<String, Any>("type" to PlaylistCreatingDialogFragment.CREATE_PLAYLIST)
        fragment.showDialogFragment(
            PlaylistCreatingDialogFragment::class.java, map
        ) { playlistCreatingDialogFragment ->
            playlistCreatingDialogFragment.setOnSuccessListener {
                fragment.loadPlaylist()
                fragment.mainPlayersViewModel.notifyRecentDataChange()
            }
        }
    }
}
