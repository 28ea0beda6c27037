/*
 * Forwards a row click to the artist list adapter's item listener with the position and DataItem
 * captured at construction. The click is skipped when no listener is set.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View

import com.quarefen.mediaplayers.data.model.DataItem

internal class ArtistListAdapterItemClickForwarder(private val holder: ArtistListAdapter.ArtistViewHolder
    , private val position: Int
    , private val item: DataItem) : View.OnClickListener {

    override fun onClick(v: View?) {
        holder.adapter.onItemClickListener?.onItemClick(position, item)
    }
}
