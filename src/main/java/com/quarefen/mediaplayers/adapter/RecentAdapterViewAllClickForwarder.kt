/*
 * Reports a view-all tap to the adapter callback as position 0, with the tapped view and the tab.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View

internal class RecentAdapterViewAllClickForwarder(private val holder: RecentAdapter.RecentViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.run {
            callback.onViewClickListener(0, v, tab)
        }
    }
}
