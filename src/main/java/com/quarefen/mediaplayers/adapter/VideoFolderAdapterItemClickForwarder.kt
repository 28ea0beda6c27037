/*
 * Forwards a folder row tap, with the position and folder fixed at creation, to the adapter's
 * onItemClickListener, or drops it if none is set.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View
import com.quarefen.mediaplayers.data.model.Folder

internal class VideoFolderAdapterItemClickForwarder(
    private val holder: VideoFolderAdapter.FolderViewHolder,
    private val position: Int,
    private val item: Folder
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.onItemClickListener?.onItemClick(position, item)
    }
}
