/*
 * Gives grid RecyclerView items equal spacing, optionally around the outer edges too, by splitting
 * each gap between neighbouring columns.
 */
package com.quarefen.mediaplayers.customview.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommonDecorationGrid(
    private val spanCount: Int,
    private val spacing: Int = 0,
    private val includeEdge: Boolean = true
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Assumes every item takes one column. With spanCount 3, spacing 30 and edges on, columns
        // get left/right 30/10, 20/20 and 10/30, so each inner gap is 10+20=30.
        val column = position % spanCount
        if (includeEdge) {
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount
            if (position < spanCount) outRect.top = spacing
            outRect.bottom = spacing
        } else {
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount) outRect.top = spacing
        }
    }
}
