package com.quarefen.mediaplayers.adapter

import com.quarefen.mediaplayers.base.adapter.BaseAdapter

// Passes clicks on child menu items up to the parent adapter's listener.
class NavigationMenuParentAdapterChildClickForwarder(private val adapter: NavigationMenuParentAdapter) :
    BaseAdapter.OnItemClickListener {
    /**
     * The position is the child's index within its own menu, not the parent row's index.
     */
    override fun onItemClick(position: Int, item: Any?) {
        adapter.onItemClickListener?.onItemClick(position, item)
    }
}
