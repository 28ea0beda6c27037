/*
 * Sends a row tap to the owning adapter's callback with its tab, the bound item, the position and
 * true.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View

internal class RecentAdapterItemClickForwarder(
    private val holder: RecentAdapter.RecentViewHolder, private val item: Any, private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.callback.onItemClickListener(holder.adapter.tab, item, position, true)
    }
}
