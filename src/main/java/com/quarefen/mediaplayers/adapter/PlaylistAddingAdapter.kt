/*
 * Shows playlists in a list, one row per playlist inflated from item_playlist_adding, with its
 * name, song count and total duration. Binding passes getItem(position) to the holder, which fills
 * the row through synthetic view properties that LayoutContainer resolves against containerView. A
 * row tap reports its position and playlist to the onItemClickListener held by the base adapter,
 * if one is set.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.utils.extension.inflate
import com.quarefen.mediaplayers.utils.extension.showNumberOfSong
import com.quarefen.mediaplayers.utils.extension.showTotalDuration
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_playlist_adding.*

class PlaylistAddingAdapter(context: Context) : BaseAdapter<Playlist, PlaylistAddingAdapter.PlaylistViewHolder>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PlaylistViewHolder(context.inflate(R.layout.item_playlist_adding, parent))

    override fun onBindViewHolder(holder: PlaylistViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class PlaylistViewHolder(override val containerView: View?)
        : BaseViewHolder<Playlist>(containerView!!), LayoutContainer {

        override fun bindView(item: Playlist, position: Int) {
            tv_playlist_name.text = item.playlistName
            tv_song_number.text = item.songs!!.size.showNumberOfSong()
            item.songs?.let {
                tv_duration.text = it.showTotalDuration()
            }

            // The listener keeps the position and item from this bind, so each rebind replaces it
            // with fresh values.
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(position, item)
            }
        }
    }
}
