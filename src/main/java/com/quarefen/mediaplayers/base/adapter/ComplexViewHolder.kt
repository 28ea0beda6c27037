/*
 * RecyclerView holder that runs a one-time setup on its first bind and leaves later binds to
 * overriding subclasses.
 */
package com.quarefen.mediaplayers.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ComplexViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private var initialized = false

    /**
     * Overrides must call super.bindView to keep the hook. The flag belongs to the holder, so a
     * recycled holder keeps the setup it made for its first item.
     */
    open fun bindView(item: T, position: Int) {
        if (!initialized) {
            initialized = true
            initLayoutForFirstTime(item)
        }
    }

    abstract fun initLayoutForFirstTime(item: T)
}
