/*
 * Turns a tap into a click on the row's imv_add_playing icon, so that icon's own listener handles
 * it.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View
import android.widget.ImageView
import com.quarefen.mediaplayers.R

internal class SongAdapterAddToPlayingClickForwarder(private val holder: SongAdapter.SongViewHolder) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.containerView.findViewById<ImageView>(R.id.imv_add_playing).performClick()
    }
}
