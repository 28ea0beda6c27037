/*
 * Shows an ArtistDetail's songs in a vertical list and forwards clicks to the shared
 * AdapterCallback. The adapter and its click handlers are built once per holder.
 * initLayoutForFirstTime attaches the adapter with spacing and wires the view-all link, while
 * bindView only swaps in the new songs.
 */
package com.quarefen.mediaplayers.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.AdapterCallback
import com.quarefen.mediaplayers.adapter.SongAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.ComplexViewHolder
import com.quarefen.mediaplayers.customview.decoration.VerticalSpaceItemDecoration
import com.quarefen.mediaplayers.data.model.ArtistDetail
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.linearLayout
import kotlinx.android.extensions.LayoutContainer

class SongSectionViewHolder(
    val context: Context, override val containerView: View, val callback: AdapterCallback
) : ComplexViewHolder<Any>(containerView), LayoutContainer {

    /**
     * Built at construction, so the click listeners exist before the adapter is attached in
     * initLayoutForFirstTime.
     */
    var songAdapter = SongAdapter(context).apply {
        setOnItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, item: Any?) {
                // Fails with NullPointerException if the adapter reports a click with a null item.
                callback.onItemClickListener(2, item!!, position,true)
            }
        })
        // Option clicks send the clicked view and item, not the position.
        setOnOptionClickListener { view, position, item ->
            callback.onViewClickListener(2, view, item)
        }
    }

    override fun bindView(item: Any, position: Int) {
        super.bindView(item, position)
        item as ArtistDetail
        // Only the data changes on rebind; the layout, title and decoration stay from first-time
        // setup.
        songAdapter.refreshLists(item.listData)
    }

    override fun initLayoutForFirstTime(item: Any) {
        containerView.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.popular_tracks)

        containerView.findViewById<RecyclerView>(R.id.rcv_child).apply {
            adapter = songAdapter
            linearLayout(context)
            addItemDecoration(VerticalSpaceItemDecoration(
                context.dimens(R.dimen.item_song_space)
            ))
        }
        containerView.findViewById<TextView>(R.id.tv_view_all).setOnClickListener {
            callback.onViewClickListener(2,it,item)
        }
    }

}
