/*
 * Shows navigation menu groups, each holding a nested RecyclerView of child entries. Child taps go
 * through a forwarder that holds this parent adapter.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.data.model.NavigationMenuParent
import com.quarefen.mediaplayers.utils.extension.inflate
import com.quarefen.mediaplayers.utils.extension.linearLayout
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_navigation_menu_parent.*

class NavigationMenuParentAdapter(context: Context, onItemClickListener: BaseAdapter.OnItemClickListener?) :
    BaseAdapter<NavigationMenuParent, NavigationMenuParentAdapter.NavigationMenuParentViewHolder>(context, onItemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NavigationMenuParentViewHolder(context.inflate(R.layout.item_navigation_menu_parent, parent))

    override fun onBindViewHolder(holder: NavigationMenuParentViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class NavigationMenuParentViewHolder(override val containerView: View) :
        BaseViewHolder<NavigationMenuParent>(containerView), LayoutContainer {
        override fun bindView(item: NavigationMenuParent, position: Int) {
            // A new child adapter is created on every bind, so the nested list is rebuilt each
            // time the row is bound.
            val childAdapter = NavigationMenuChildAdapter(context,
                NavigationMenuParentAdapterChildClickForwarder(this@NavigationMenuParentAdapter))
            // The layout manager is set again on each bind, together with the new adapter.
            rcv_child.linearLayout(context)
            rcv_child.adapter = childAdapter
            childAdapter.refreshLists(item.menuChild)
        }
    }
}
