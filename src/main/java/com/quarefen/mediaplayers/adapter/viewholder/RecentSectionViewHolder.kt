/*
 * Shows the playlists, artists or albums of a RecentList in one horizontal list under three tabs.
 * initLayoutForFirstTime sets the title, the layout manager and the spacing. bindView then
 * restores the stored tab, fills the list and wires the clicks. Each tab change calls selectTab
 * before refreshList, because refreshList reads the currentTab that selectTab writes.
 */
package com.quarefen.mediaplayers.adapter.viewholder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.AdapterCallback
import com.quarefen.mediaplayers.adapter.RecentAdapter
import com.quarefen.mediaplayers.base.adapter.ComplexViewHolder
import com.quarefen.mediaplayers.customview.NoDataView
import com.quarefen.mediaplayers.customview.decoration.HorizontalItemDecoration
import com.quarefen.mediaplayers.data.model.RecentList
import com.quarefen.mediaplayers.utils.extension.dimens
import com.quarefen.mediaplayers.utils.extension.goneUnless
import kotlinx.android.extensions.LayoutContainer

class RecentSectionViewHolder(
    val context: Context, override val containerView: View, val callback: AdapterCallback
) : ComplexViewHolder<Any>(containerView), LayoutContainer {

    /**
     * One adapter serves all three tabs; refreshList hands it the tab along with the data.
     */
    private var recentAdapter = RecentAdapter(context, callback)
    /**
     * Kept across rebinds of this holder, so a rebind reopens the tab last selected rather than
     * the first one.
     */
    var currentTab = TAB_PLAYLISTS

    override fun bindView(item: Any, position: Int) {
        super.bindView(item, position)
        // Smart-casts the item for the rest of the method; any other type throws
        // ClassCastException.
        item as RecentList
        selectTab(currentTab)
        refreshList(item)

        containerView.findViewById<TextView>(R.id.tab_playlist).setOnClickListener {
            selectTab(TAB_PLAYLISTS)
            refreshList(item)
        }
        containerView.findViewById<TextView>(R.id.tab_artists).setOnClickListener {
            selectTab(TAB_ARTISTS)
            refreshList(item)
        }
        containerView.findViewById<TextView>(R.id.tab_albums).setOnClickListener {
            selectTab(TAB_ALBUMS)
            refreshList(item)
        }
        containerView.findViewById<NoDataView>(R.id.view_no_data).setOnClickListener {
            // Reads currentTab at click time, so it reports the tab showing at that moment.
            callback.onViewClickListener(0, it, currentTab)
        }
    }


    override fun initLayoutForFirstTime(item: Any) {
        containerView.findViewById<TextView>(R.id.tv_title).text = context.getString(R.string.recent_played)

        val layoutManager = object : LinearLayoutManager(containerView.context, HORIZONTAL, false) {
            // Each item is sized to a fixed fraction of the list width
            override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                // For a list 1000 px wide each item gets (1000 * 0.27).toInt() = 270 px; returning
                // true accepts the adjusted params.
                lp.width = (width * 0.27).toInt()
                return true
            }
        }

        containerView.findViewById<RecyclerView>(R.id.rcv_child).apply {
            adapter = recentAdapter
            setLayoutManager(layoutManager)
            addItemDecoration(HorizontalItemDecoration(context.dimens(R.dimen.margin_small)))
        }
    }


    private fun refreshList(item: RecentList) {
        // Tab values other than the three constants fall back to the playlists.
        val listData = when (currentTab) {
            TAB_PLAYLISTS -> item.playlists
            TAB_ARTISTS -> item.artists
            TAB_ALBUMS -> item.albums
            else -> item.playlists
        }

        val noDataView = containerView.findViewById<NoDataView>(R.id.view_no_data)
        // The empty view's visibility follows whether the chosen list is null or empty.
        noDataView.goneUnless(listData.isNullOrEmpty())
        noDataView.setDataByTab(currentTab)
        recentAdapter.refreshList(listData,currentTab)
    }

    private fun selectTab(position: Int) {
        currentTab = position
        // List order must match the tab constants, as each index is compared with position; any
        // other position deactivates all three.
        listOf(
            containerView.findViewById<TextView>(R.id.tab_playlist),
            containerView.findViewById<TextView>(R.id.tab_artists),
            containerView.findViewById<TextView>(R.id.tab_albums)
        ).forEachIndexed { index, textView ->
            textView.isActivated = (index == position)
        }
    }

    companion object {
        const val TAB_PLAYLISTS = 0
        const val TAB_ARTISTS = 1
        const val TAB_ALBUMS = 2
    }
}
