/*
 * Lists MenuItem entries as rows with an icon and a title, and reports a tap on a row, with its
 * position and MenuItem, to the listener given to the constructor. Rows are inflated from
 * item_option_bottom and filled one by one through MenuViewHolder.bindView.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.utils.extension.inflate
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_option_bottom.*

class OptionBottomAdapter(context: Context, onItemClickListener: BaseAdapter.OnItemClickListener?) :
    BaseAdapter<MenuItem, OptionBottomAdapter.MenuViewHolder>(context, onItemClickListener) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        return MenuViewHolder(context.inflate(R.layout.item_option_bottom, parent))
    }

    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class MenuViewHolder(override val containerView: View?) :
        BaseViewHolder<MenuItem>(containerView!!), LayoutContainer {
        override fun bindView(item: MenuItem, position: Int) {
            // A menu item without an icon passes null, which clears any image left over from an
            // earlier bind of this recycled view.
            imv_icon.setImageDrawable(item.icon)
            tv_title.text = item.title
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(position, item)
            }
        }
    }
}
