/*
 * Passes an item click to the artist detail adapter's song callback after casting the item to
 * DataItem. An item of another type throws ClassCastException.
 */
package com.quarefen.mediaplayers.adapter

import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.data.model.DataItem

class ArtistDetailAdapterSongClickForwarder(private val holder: ArtistDetailAdapter.SongViewHolder) : BaseAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, item: Any?) {
        holder.adapter.itemSongClickListener?.invoke(position, item as DataItem)
    }
}
