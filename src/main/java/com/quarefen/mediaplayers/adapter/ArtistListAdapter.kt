/*
 * Shows artists as RecyclerView rows with name, song count and image. Row and option-button taps
 * go to new forwarder objects on each bind, capturing the holder, bound position and item.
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
import com.quarefen.mediaplayers.utils.extension.showNumberOfSong
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_artist.*

class ArtistListAdapter(context: Context, onItemClickListener: BaseAdapter.OnItemClickListener?) :
    BaseAdapter<DataItem, ArtistListAdapter.ArtistViewHolder>(context, onItemClickListener) {
    // Invoked by ArtistListAdapterOptionClickForwarder through the holder; null leaves option taps
    // with no effect.
    internal var optionClickListener: ((View, Int, DataItem) -> Unit)? = null

    fun setOnOptionClickListener(func: (View, Int, DataItem) -> Unit) {
        optionClickListener = func
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ArtistViewHolder(context.inflate(R.layout.item_artist, parent))

    override fun onBindViewHolder(holder: ArtistViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class ArtistViewHolder(override val containerView: View) : BaseViewHolder<DataItem>(containerView), LayoutContainer {
        /**
         * The forwarders use this to reach the outer adapter's listeners.
         */
        val adapter: ArtistListAdapter get() = this@ArtistListAdapter

        override fun bindView(item: DataItem, position: Int) {
            tv_artist_name.text = item.artistName
            // A missing song count is shown as 0.
            tv_song_number.text = (item.numberOfSong ?: 0).showNumberOfSong()
            // The artist image is loaded from the item's uriAlbum.
            imv_artist.loadImage(context, item.uriAlbum)
            // Replaced on each bind because holders are recycled.
            itemView.setOnClickListener(ArtistListAdapterItemClickForwarder(this, position, item))
            imv_option.setOnClickListener(ArtistListAdapterOptionClickForwarder(this, position, item))
        }
    }
}
