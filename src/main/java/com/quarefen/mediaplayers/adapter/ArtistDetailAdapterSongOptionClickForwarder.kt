/*
 * Forwards a song option click to the artist detail adapter's song option callback. It inserts the
 * SongAdapter given at construction before the anchor view's position and DataItem.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View

import com.quarefen.mediaplayers.data.model.DataItem

internal class ArtistDetailAdapterSongOptionClickForwarder(private val songAdapter: SongAdapter, private val holder: ArtistDetailAdapter.SongViewHolder) : Function3<View, Int, @JvmSuppressWildcards DataItem, Unit> {

    override fun invoke(viewAnchor: View, position: Int, dataItem: DataItem) {
        holder.adapter.optionSongClickListener?.invoke(viewAnchor, songAdapter, position, dataItem)
    }
}
