/*
 * Marks a song selected on tap, redraws its row with the item as payload, then passes it to
 * addToPlayingListener if one is set.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View
import com.quarefen.mediaplayers.data.model.DataItem

internal class SongAdapterAddToPlayingClickListener(
    private val holder: SongAdapter.SongViewHolder, private val item: DataItem, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A second tap on an already selected item does nothing.
        if (!item.isSelected) {
            item.isSelected = true
            holder.adapter.run {
                notifyItemChanged(position, item)
                addToPlayingListener?.invoke(item)
            }
        }
    }
}
