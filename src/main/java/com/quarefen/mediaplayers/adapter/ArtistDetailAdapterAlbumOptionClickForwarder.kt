/*
 * A three-argument function that hands the anchor view, position and DataItem unchanged to the
 * artist detail adapter's album option callback, when one is set.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View

import com.quarefen.mediaplayers.data.model.DataItem

internal class ArtistDetailAdapterAlbumOptionClickForwarder(private val holder: ArtistDetailAdapter.AlbumViewHolder) : Function3<View, Int, @JvmSuppressWildcards DataItem, Unit> {

    override fun invoke(viewAnchor: View, position: Int, dataItem: DataItem) {
        holder.adapter.optionAlbumClickListener?.invoke(viewAnchor, position, dataItem)
    }
}
