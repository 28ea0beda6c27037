/*
 * Toggles a song's selected flag on each tap, redraws its row with the item as payload and reports
 * the new flag and item to tickPlaylistListener if set.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View
import com.quarefen.mediaplayers.data.model.DataItem

internal class SongAdapterTickPlaylistClickListener(
    private val holder: SongAdapter.SongViewHolder, private val item: DataItem, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        item.isSelected = !item.isSelected
        holder.adapter.run {
            notifyItemChanged(position, item)
            tickPlaylistListener?.invoke(item.isSelected, item)
        }
    }
}
