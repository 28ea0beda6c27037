/*
 * Shows albums as RecyclerView rows with album name, artist and cover image. Each bind attaches
 * new forwarder objects that capture the holder, position and item, so a row tap and an
 * option-button tap report the row they were bound with.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.utils.extension.inflate
import com.quarefen.mediaplayers.utils.extension.loadImage
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_album.*

class AlbumListAdapter(context: Context, onItemClickListener: BaseAdapter.OnItemClickListener?) :
    BaseAdapter<DataItem, AlbumListAdapter.AlbumViewHolder>(context, onItemClickListener) {
    // Internal so the option forwarder can reach it through the holder's adapter property; null
    // until setOnOptionClickListener runs.
    internal var optionClickListener: ((View, Int, DataItem) -> Unit)? = null

    fun setOnOptionClickListener(func: (View, Int, DataItem) -> Unit) {
        optionClickListener = func
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AlbumViewHolder(context.inflate(R.layout.item_album, parent))

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class AlbumViewHolder(override val containerView: View) : BaseViewHolder<DataItem>(containerView), LayoutContainer {
        /**
         * Lets the forwarders reach this adapter's listeners from the holder.
         */
        val adapter: AlbumListAdapter get() = this@AlbumListAdapter

        override fun bindView(item: DataItem, position: Int) {
            tv_album_name.text = item.albumName
            tv_artist.text = item.artistName
            imv_album.loadImage(context, item.uriAlbum)
            // Listeners are replaced on every bind because holders are recycled; the captured
            // position is the one from bind time.
            itemView.setOnClickListener(AlbumListAdapterItemClickForwarder(this, position, item))
            imv_option.setOnClickListener(AlbumListAdapterOptionClickForwarder(this, position, item))
        }
    }
}
