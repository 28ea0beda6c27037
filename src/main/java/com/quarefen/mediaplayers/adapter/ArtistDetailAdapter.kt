/*
 * Shows an artist's detail screen as sections, each a titled nested RecyclerView built from
 * item_section. Type 0 holds a two-column album grid and any other type a vertical song list. Each
 * nested adapter is created once per holder, and bindView only refreshes it with the section's
 * listData. Clicks inside the nested adapters pass through forwarders that hold the section holder
 * and reach the four listener fields here through its adapter property.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.data.model.ArtistDetail
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.utils.extension.gone
import com.quarefen.mediaplayers.utils.extension.gridLayout
import com.quarefen.mediaplayers.utils.extension.inflate
import com.quarefen.mediaplayers.utils.extension.linearLayout
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_section.*

class ArtistDetailAdapter(context: Context) : BaseAdapter<ArtistDetail, BaseViewHolder<ArtistDetail>>(context) {
    // Internal so the forwarders can invoke them; each stays null until its setter runs.
    internal var itemAlbumClickListener: ((Int, DataItem) -> Unit)? = null
    internal var itemSongClickListener: ((Int, DataItem) -> Unit)? = null
    internal var optionAlbumClickListener: ((View, Int, DataItem) -> Unit)? = null
    internal var optionSongClickListener: ((View, SongAdapter, Int, DataItem) -> Unit)? = null

    fun setOnItemAlbumClickListener(func: (Int, DataItem) -> Unit) {
        itemAlbumClickListener = func
    }

    fun setOnItemSongClickListener(func: (Int, DataItem) -> Unit) {
        itemSongClickListener = func
    }

    fun setOnOptionAlbumClickListener(func: (View, Int, DataItem) -> Unit) {
        optionAlbumClickListener = func
    }

    fun setOnOptionSongClickListener(func: (View, SongAdapter, Int, DataItem) -> Unit) {
        optionSongClickListener = func
    }

    // The view type comes from the data: 0 is the album section, and any other value is treated as
    // the song section.
    override fun getItemViewType(position: Int) = getItem(position).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ArtistDetail> {
        // Both sections use the same layout; only the holder class and its wiring differ.
        val view = context.inflate(R.layout.item_section, parent)
        return if (viewType == 0) AlbumViewHolder(view) else SongViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ArtistDetail>, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class AlbumViewHolder(override val containerView: View) : BaseViewHolder<ArtistDetail>(containerView), LayoutContainer {
        val adapter: ArtistDetailAdapter get() = this@ArtistDetailAdapter
        /**
         * Built once per holder, so rebinding swaps data instead of recreating the grid; the row
         * and option forwarders both receive this holder.
         */
        private val albumAdapter = AlbumListAdapter(context, ArtistDetailAdapterAlbumClickForwarder(this)).apply {
            setOnOptionClickListener(ArtistDetailAdapterAlbumOptionClickForwarder(this@AlbumViewHolder))
        }

        /**
         * Title and layout are fixed at creation because a holder's section kind never changes;
         * the view-all link is hidden.
         */
        init {
            tv_title.setText(R.string.main_navigation_album)
            tv_view_all.gone()
            // Two columns.
            rcv_child.gridLayout(context, 2)
            rcv_child.adapter = albumAdapter
        }

        override fun bindView(item: ArtistDetail, position: Int) {
            albumAdapter.refreshLists(item.listData)
        }
    }

    inner class SongViewHolder(override val containerView: View) : BaseViewHolder<ArtistDetail>(containerView), LayoutContainer {
        val adapter: ArtistDetailAdapter get() = this@ArtistDetailAdapter
        /**
         * The nested SongAdapter itself goes to the option forwarder, matching the SongAdapter
         * parameter of optionSongClickListener, so the callback knows which list was tapped.
         */
        private val songAdapter = SongAdapter(context).apply {
            setOnItemClickListener(ArtistDetailAdapterSongClickForwarder(this@SongViewHolder))
            setOnOptionClickListener(ArtistDetailAdapterSongOptionClickForwarder(this, this@SongViewHolder))
        }

        /**
         * Same set-up as the album section, with a linear list.
         */
        init {
            tv_title.setText(R.string.main_navigation_song)
            tv_view_all.gone()
            rcv_child.linearLayout(context)
            rcv_child.adapter = songAdapter
        }

        override fun bindView(item: ArtistDetail, position: Int) {
            songAdapter.refreshLists(item.listData)
        }
    }
}
