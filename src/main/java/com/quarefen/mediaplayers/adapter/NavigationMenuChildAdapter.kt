/*
 * Shows navigation menu child entries as rows with a title and an icon taken from a resource id,
 * and passes a tap on a row to the listener given to the constructor. onCreateViewHolder inflates
 * item_navigation_menu_child, and onBindViewHolder fetches the item for the position and binds it.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.data.model.NavigationMenuChild
import com.quarefen.mediaplayers.utils.extension.inflate
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_navigation_menu_child.*

class NavigationMenuChildAdapter(context: Context, onItemClickListener: BaseAdapter.OnItemClickListener?) :
    BaseAdapter<NavigationMenuChild, NavigationMenuChildAdapter.NavigationMenuChildViewHolder>(context, onItemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavigationMenuChildViewHolder {
        return NavigationMenuChildViewHolder(context.inflate(R.layout.item_navigation_menu_child, parent))
    }

    override fun onBindViewHolder(holder: NavigationMenuChildViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    // containerView must be non-null, or the !! throws; the synthetic view fields such as
    // tv_navigation_menu are looked up inside it through LayoutContainer.
    inner class NavigationMenuChildViewHolder(override val containerView: View?)
        : BaseViewHolder<NavigationMenuChild>(containerView!!), LayoutContainer {
        override fun bindView(item: NavigationMenuChild, position: Int) {
            tv_navigation_menu.text = item.title
            imageView.setImageResource(item.resLogoId)
            // Replaced on every bind, so a click reports the position and item of the row's latest
            // bind rather than an earlier one.
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(position, item)
            }
        }
    }
}
