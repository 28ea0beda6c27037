/*
 * Shows song rows whose controls depend on a mode number set by setTypeSong. The playlist-add mode
 * shows a tick, the playing-add mode an add button, and the normal and show-item modes an option
 * menu. A row tap is routed by the same mode, and all controls reach this adapter's listeners
 * through forwarders created on each bind.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.ui.song.SongFragment
import com.quarefen.mediaplayers.utils.extension.goneUnless
import com.quarefen.mediaplayers.utils.extension.inflate
import com.quarefen.mediaplayers.utils.extension.loadImage
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_song.*

class SongAdapter(context: Context) : BaseAdapter<DataItem, SongAdapter.SongViewHolder>(context) {
    // Internal so the forwarders can invoke them; each stays null until its setter runs.
    internal var optionClickListener: ((View, Int, DataItem) -> Unit)? = null
    internal var tickPlaylistListener: ((Boolean, DataItem) -> Unit)? = null
    internal var addToPlayingListener: ((DataItem) -> Unit)? = null
    // Compared with the SongFragment TYPE_ constants on every bind.
    var type = 0
        private set

    fun setOnOptionClickListener(func: (View, Int, DataItem) -> Unit) {
        optionClickListener = func
    }

    fun setTickPlaylistListener(func: (Boolean, DataItem) -> Unit) {
        tickPlaylistListener = func
    }

    fun setAddToPlayingListener(func: (DataItem) -> Unit) {
        addToPlayingListener = func
    }

    // Affects rows only as they are bound again; rows already on screen keep their old controls.
    fun setTypeSong(type: Int) {
        this.type = type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SongViewHolder(context.inflate(R.layout.item_song, parent))

    override fun onBindViewHolder(holder: SongViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class SongViewHolder(override val containerView: View) : BaseViewHolder<DataItem>(containerView), LayoutContainer {
        val adapter: SongAdapter get() = this@SongAdapter

        override fun bindView(item: DataItem, position: Int) {
            tv_song_name.text = item.title
            tv_artist.text = item.artistName
            imv_song.loadImage(context, item.uriAlbum)
            // Activated state marks the song that is playing.
            itemView.isActivated = item.isPlaying
            // Both icons share isSelected; at most one of them is visible in any mode.
            imv_tick_playlist.isSelected = item.isSelected
            imv_add_playing.isSelected = item.isSelected
            // Modes outside the four shown here hide all three controls.
            imv_tick_playlist.goneUnless(type == SongFragment.TYPE_PLAYLIST_ADD_SONG)
            imv_add_playing.goneUnless(type == SongFragment.TYPE_PLAYING_ADD_SONG)
            imv_option.goneUnless(type == SongFragment.TYPE_NORMAL || type == SongFragment.TYPE_SHOW_ITEM)
            // Listeners are attached even to hidden controls, so changing the mode needs no
            // rewiring.
            imv_tick_playlist.setOnClickListener(SongAdapterTickPlaylistClickListener(this, item, position))
            imv_add_playing.setOnClickListener(SongAdapterAddToPlayingClickListener(this, item, position))
            imv_option.setOnClickListener(SongAdapterOptionClickForwarder(this, position, item))
            // In the two add modes a row tap routes to the tick or add forwarder; show-item and
            // every other mode use the plain item forwarder.
            itemView.setOnClickListener(
                when (type) {
                    SongFragment.TYPE_PLAYLIST_ADD_SONG -> SongAdapterTickPlaylistClickForwarder(this)
                    SongFragment.TYPE_PLAYING_ADD_SONG -> SongAdapterAddToPlayingClickForwarder(this)
                    SongFragment.TYPE_SHOW_ITEM -> SongAdapterItemClickForwarder(this, position, item)
                    else -> SongAdapterItemClickForwarder(this, position, item)
                }
            )
        }
    }
}
