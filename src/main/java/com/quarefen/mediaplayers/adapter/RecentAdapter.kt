/*
 * Shows a horizontal strip of recent playlists, artists or albums, followed by a trailing view-all
 * tile. refreshList stores which tab the items belong to and appends a Unit marker; binding titles
 * real items from their own fields and uses the tab to title the marker.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.data.model.Album
import com.quarefen.mediaplayers.data.model.Artist
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.utils.extension.inflate
import com.quarefen.mediaplayers.utils.extension.loadImage
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_recent.*

class RecentAdapter(context: Context, val callback: AdapterCallback) : BaseAdapter<Any, RecentAdapter.RecentViewHolder>(context) {
    // Index into TAB_TITLES: 0 playlists, 1 artists, 2 albums; any other value makes the view-all
    // tile's lookup throw.
    var tab = 0

    fun refreshList(list: List<Any>?, tab: Int) {
        this.tab = tab
        // Non-empty lists get a trailing Unit as the view-all tile, for example [a, b] becomes 3
        // cells [a, b, Unit]; null and empty lists are passed unchanged, so no tile appears.
        refreshLists(if (list.isNullOrEmpty()) list else list + Unit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RecentViewHolder(context.inflate(R.layout.item_recent, parent))

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class RecentViewHolder(override val containerView: View) : BaseViewHolder<Any>(containerView), LayoutContainer {
        val adapter: RecentAdapter get() = this@RecentAdapter

        override fun bindView(item: Any, position: Int) {
            // Only Album and Artist supply an image; other items load a null.
            imv_recent.loadImage(context, (item as? Album)?.imageUrl ?: (item as? Artist)?.imageUrl)
            when (item) {
                is Playlist -> {
                    tv_title.text = item.playlistName
                    itemView.setOnClickListener(RecentAdapterItemClickForwarder(this, item, position))
                }
                is Artist -> {
                    tv_title.text = item.name
                    itemView.setOnClickListener(RecentAdapterItemClickForwarder(this, item, position))
                }
                is Album -> {
                    tv_title.text = item.name
                    itemView.setOnClickListener(RecentAdapterItemClickForwarder(this, item, position))
                }
                else -> {
                    // Reached by the Unit marker, whose title depends on the current tab.
                    tv_title.setText(TAB_TITLES[tab])
                    itemView.setOnClickListener(RecentAdapterViewAllClickForwarder(this))
                }
            }
        }
    }

    companion object {
        /**
         * Order must match the tab numbers used by refreshList.
         */
        private val TAB_TITLES = intArrayOf(R.string.main_navigation_my_playlist, R.string.main_navigation_artist, R.string.main_navigation_album)
    }
}
