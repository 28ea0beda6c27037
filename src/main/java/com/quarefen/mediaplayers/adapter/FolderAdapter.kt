/*
 * Shows Folder rows with name, song count and total duration, and reports two kinds of tap: a tap
 * on the row goes to the listener given to the constructor, and a tap on the option icon goes to
 * the optional lambda. onCreateViewHolder inflates item_folder, and onBindViewHolder passes the
 * item at the position to FolderViewHolder.bindView, which fills the views and sets both click
 * handlers.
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
import com.quarefen.mediaplayers.utils.extension.showNumberOfSong
import com.quarefen.mediaplayers.utils.extension.showTotalDuration
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_folder.*

class FolderAdapter(context: Context, onItemClickListener: BaseAdapter.OnItemClickListener?) :
    BaseAdapter<Folder, FolderAdapter.FolderViewHolder>(context, onItemClickListener) {
    // Null until set, and while null, taps on the option icon do nothing; it receives the tapped
    // view, the bound position and the folder.
    internal var optionClickListener: ((View, Int, Folder) -> Unit)? = null

    fun setOnOptionClickListener(func: (View, Int, Folder) -> Unit) {
        optionClickListener = func
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        return FolderViewHolder(context.inflate(R.layout.item_folder, parent))
    }

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.bindView(getItem(position), position)
    }

    inner class FolderViewHolder(override val containerView: View?) :
        BaseViewHolder<Folder>(containerView!!), LayoutContainer {
        override fun bindView(item: Folder, position: Int) {
            tv_folder_name.text = item.folderName
            // songs must be non-null here, because the !! throws before the null check below is
            // reached.
            tv_song_number.text = item.songs!!.size.showNumberOfSong()
            item.songs?.let {
                tv_duration.text = it.showTotalDuration()
            }
            // Set again on each bind, so a recycled view drops its old handler and reports the
            // position and folder from its latest bind.
            itemView.setOnClickListener {
                onItemClickListener?.onItemClick(position, item)
            }
            imv_option.setOnClickListener {
                optionClickListener?.invoke(it, position, item)
            }
        }

    }
}
