/*
 * Passes an item click to the artist detail adapter's album callback after casting the item to
 * DataItem. An item of another type throws ClassCastException.
 */
package com.quarefen.mediaplayers.adapter

import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.data.model.DataItem

class ArtistDetailAdapterAlbumClickForwarder(private val holder: ArtistDetailAdapter.AlbumViewHolder) : BaseAdapter.OnItemClickListener {

    override fun onItemClick(position: Int, item: Any?) {
        holder.adapter.itemAlbumClickListener?.invoke(position, item as DataItem)
    }
}
