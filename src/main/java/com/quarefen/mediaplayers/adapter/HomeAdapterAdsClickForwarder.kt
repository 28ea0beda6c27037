package com.quarefen.mediaplayers.adapter

import android.view.View

// Forwards a click on an ads row to the adapter's item listener.
internal class HomeAdapterAdsClickForwarder(private val adapter: HomeAdapter, private val position: Int,
                                    private val item: Any?) : View.OnClickListener {
    /**
     * Uses the position and item from the bind that created this forwarder.
     */
    override fun onClick(view: View?) {
        adapter.onItemClickListener?.onItemClick(position, item)
    }


}
