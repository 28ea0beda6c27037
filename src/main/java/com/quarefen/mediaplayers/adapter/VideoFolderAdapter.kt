/*
 * Lists video folders, one row per Folder, showing its name and a thumbnail taken from its first
 * video. Each bound row gets a click handler built from its holder, position and folder, so a tap
 * is tied to the row's current binding.
 */
package com.quarefen.mediaplayers.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import com.quarefen.mediaplayers.base.adapter.BaseViewHolder
import com.quarefen.mediaplayers.data.model.Folder
import com.quarefen.mediaplayers.utils.extension.inflate
import com.quarefen.mediaplayers.utils.extension.loadImage
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_video_folder.*

class VideoFolderAdapter(context: Context, onItemClickListener: BaseAdapter.OnItemClickListener?) :
    BaseAdapter<Folder, VideoFolderAdapter.FolderViewHolder>(context, onItemClickListener) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FolderViewHolder(context.inflate(R.layout.item_video_folder, parent))

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class FolderViewHolder(override val containerView: View) : BaseViewHolder<Folder>(containerView), LayoutContainer {
        /**
         * Exposes the enclosing adapter to anything that holds only the view holder.
         */
        val adapter: VideoFolderAdapter get() = this@VideoFolderAdapter

        override fun bindView(item: Folder, position: Int) {
            tv_folder_name.text = item.folderName
            // The thumbnail URI is null when the folder has no video list or an empty one.
            imv_thumbnail.loadImage(context, item.videos?.firstOrNull()?.uri)
            itemView.setOnClickListener(VideoFolderAdapterItemClickForwarder(this, position, item))
        }
    }
}
