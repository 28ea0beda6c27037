/*
 * Shows an empty-state message and picture inflated from its layout. setDataByTab picks the pair
 * for the tab constant it is given, and setData writes them into the text and image views.
 */
package com.quarefen.mediaplayers.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.adapter.viewholder.RecentSectionViewHolder
import com.quarefen.mediaplayers.customview.base.BaseCustomViewConstraintLayout

class NoDataView(context: Context, attributeSet: AttributeSet) :
            BaseCustomViewConstraintLayout(context, attributeSet) {

    override fun getLayoutRes(): Int {
        return R.layout.layout_no_data
    }

    private fun setData(strRes: Int, drawableRes: Int){
        findViewById<TextView>(R.id.tv_content).text= context.getString(strRes)
        findViewById<ImageView>(R.id.imv_thumbnail).setImageResource(drawableRes)
    }

    /**
     * Playlists, artists and albums share one message and differ only in icon. Any other tab value
     * matches no branch and leaves the view as it was.
     */
    fun setDataByTab(currentTab: Int) {
        when (currentTab){
            RecentSectionViewHolder.TAB_PLAYLISTS-> setData(R.string.explore_your_device, R.drawable.ic_no_playlist)

            RecentSectionViewHolder.TAB_ARTISTS-> setData(R.string.explore_your_device, R.drawable.ic_no_genre)

            RecentSectionViewHolder.TAB_ALBUMS-> setData(R.string.explore_your_device, R.drawable.ic_no_album)
        }
    }
}
