/*
 * Shows videos as rows and keeps one selected row, currentPosition, which bindView marks as
 * activated. selectPrevItem and selectNextItem move that index by one within the list, then
 * notifyClickOnCurrent rebinds all rows and passes the new video to the click listener, so
 * stepping through videos behaves like tapping a row.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.data.model.Video
import com.quarefen.mediaplayers.utils.extension.inflate
import com.quarefen.mediaplayers.utils.extension.loadImage
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_video.*

class VideoAdapter(context: Context, onItemClickListener: BaseAdapter.OnItemClickListener?) :
    BaseAdapter<Video, VideoAdapter.VideoViewHolder>(context, onItemClickListener) {
    var currentPosition = 0

    fun notifyClickOnCurrent() {
        // A full rebind is needed so that the previous row loses the activated state and the new
        // row gains it.
        notifyDataSetChanged()
        onItemClickListener?.onItemClick(currentPosition, getItem(currentPosition))
    }

    fun selectPrevItem() {
        if (currentPosition > 0) {
            currentPosition--
            notifyClickOnCurrent()
        }
    }

    fun selectNextItem() {
        // With 3 items a step is allowed from 0 or 1 but not from 2; on an empty list the bound is
        // -1, so nothing moves.
        if (currentPosition < itemCount - 1) {
            currentPosition++
            notifyClickOnCurrent()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VideoViewHolder(context.inflate(R.layout.item_video, parent))

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class VideoViewHolder(override val containerView: View) : BaseViewHolder<Video>(containerView), LayoutContainer {
        val adapter: VideoAdapter get() = this@VideoAdapter

        override fun bindView(item: Video, position: Int) {
            tv_title.text = item.name
            imv_thumbnail.loadImage(context, item.uri)
            itemView.isActivated = position == currentPosition
            itemView.setOnClickListener(VideoAdapterItemSelectListener(this, position))
        }
    }
}
