/*
 * Base RecyclerView holder whose subclasses fill their view from one item and its adapter position
 * on each bind call.
 */
package com.quarefen.mediaplayers.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindView(item: T, position: Int)
}
