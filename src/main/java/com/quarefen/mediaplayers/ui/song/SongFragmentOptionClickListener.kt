/*
 * Turns a song row's option click into a bottom-sheet menu and routes the chosen entry to an
 * action. The menu is picked from the adapter's type and the song's favourite flag. The selected
 * item's id then calls a fragment action, shares the song or sets it as ringtone. Only the like
 * action receives the row position.
 */
package com.quarefen.mediaplayers.ui.song

import android.view.MenuItem
import android.view.View

import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.SongAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.utils.extension.setRingTone
import com.quarefen.mediaplayers.utils.extension.share
import com.quarefen.mediaplayers.utils.extension.showSongOptionBottomSheet

internal class SongFragmentOptionClickListener(
    private val adapter: SongAdapter,
    private val fragment: SongFragment
) :
    (View, Int, DataItem) -> Unit {
    override fun invoke(view: View, position: Int, dataItem: DataItem) {
        // TYPE_SHOW_ITEM picks the playlist menus and any other type picks the general ones; for
        // example, a favourite song under another type gets menu_song_fav.
        val menuId = when (adapter.type) {
            SongFragment.TYPE_SHOW_ITEM -> if (dataItem.isFav) R.menu.menu_song_in_playlist_fav else R.menu.menu_song_in_playlist
            else -> {
                if (dataItem.isFav) {
                    R.menu.menu_song_fav
                } else {
                    R.menu.menu_song
                }
            }
        }
        fragment.showSongOptionBottomSheet(menuId, object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(menuPosition: Int, item: Any?) {
                // A non-MenuItem item yields null, and unlisted ids match no branch, so both are
                // ignored.
                when ((item as? MenuItem)?.itemId) {
                    R.id.action_play -> fragment.actionPlay(dataItem)
                    R.id.action_add_to_playing -> fragment.actionAddToPlaying(dataItem)
                    R.id.action_like -> fragment.actionLike(position, dataItem)
                    R.id.action_add_to_playlist -> fragment.actionAddToPlaylist(dataItem)
                    // requireContext throws if the fragment is no longer attached when the option
                    // is chosen.
                    R.id.action_share -> dataItem.share(fragment.requireContext())
                    R.id.action_set_ringtone -> fragment.requireContext().setRingTone(dataItem)
                }
            }
        })
    }
}
