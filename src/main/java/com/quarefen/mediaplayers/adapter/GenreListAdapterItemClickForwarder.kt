package com.quarefen.mediaplayers.adapter

import android.view.View
import com.quarefen.mediaplayers.data.model.DataItem

// Forwards a click on a genre row to the adapter's item listener.
internal class GenreListAdapterItemClickForwarder(private val adapter: GenreListAdapter, private val position: Int,
                                     private val item: DataItem) : View.OnClickListener {
    /**
     * Uses the position and item from the bind that created this forwarder.
     */
    override fun onClick(view: View?) {
        adapter.onItemClickListener?.onItemClick(position, item)
    }

}
