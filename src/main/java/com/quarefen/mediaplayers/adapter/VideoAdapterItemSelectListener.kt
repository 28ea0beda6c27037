/*
 * Makes the tapped row the video adapter's current position, then lets notifyClickOnCurrent act on
 * that new value.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View

internal class VideoAdapterItemSelectListener(
    private val holder: VideoAdapter.VideoViewHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.adapter.run {
            currentPosition = position
            notifyClickOnCurrent()
        }
    }

}
