/*
 * Shows genres as RecyclerView rows with title, song count and a genre image taken from
 * imageGenre. Only row taps are wired, through a forwarder built on each bind with the adapter,
 * position and item.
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
import kotlinx.android.synthetic.main.item_genre.*

class GenreListAdapter(context: Context, onItemClickListener: BaseAdapter.OnItemClickListener?) :
    BaseAdapter<DataItem, GenreListAdapter.GenreViewHolder>(context, onItemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GenreViewHolder(context.inflate(R.layout.item_genre, parent))

    override fun onBindViewHolder(holder: GenreViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class GenreViewHolder(override val containerView: View) : BaseViewHolder<DataItem>(containerView), LayoutContainer {
        override fun bindView(item: DataItem, position: Int) {
            tv_genre_name.text = item.title
            // A missing song count is shown as 0.
            tv_song_number.text = (item.numberOfSong ?: 0).showNumberOfSong()
            imv_genre.loadImage(context, item.imageGenre)
            // Unlike the other list adapters, the forwarder gets the adapter itself rather than
            // the holder.
            itemView.setOnClickListener(GenreListAdapterItemClickForwarder(this@GenreListAdapter, position, item))
        }
    }
}
