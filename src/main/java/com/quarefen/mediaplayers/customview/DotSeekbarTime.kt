/*
 * Draws a row of vertical tick lines, one for each step from 0 to max, using values read from XML
 * attributes. onDraw spreads the ticks evenly between margins one radius wide. Each tick runs to
 * the bottom edge, and its top alternates between a third and half of the view height.
 */
package com.quarefen.mediaplayers.customview

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.customview.base.BaseCustomView

class DotSeekbarTime(context: Context, attrs: AttributeSet) : BaseCustomView(context, attrs) {

    private var max: Int? = null
    private var step: Int? = null

    //radius of circle
    private val radius = context.resources.displayMetrics.density * 2

    private var paintDot: Paint

    override fun getStyleRes(): IntArray {
        return R.styleable.DotSeekbarTime
    }

    override fun initDataFromStyleable(typeArray: TypedArray?) {
        super.initDataFromStyleable(typeArray)
        // A missing attribute gives -1, which onDraw's positive check skips. A null array leaves
        // both values null, which also draws nothing.
        max = typeArray?.getInt(R.styleable.DotSeekbarTime_dotMax, -1)
        step = typeArray?.getInt(R.styleable.DotSeekbarTime_dotStep, -1)
        invalidate()
    }

    init {
        paintDot = Paint()
        paintDot.style = Paint.Style.FILL
        paintDot.strokeJoin = Paint.Join.ROUND
        paintDot.strokeCap = Paint.Cap.ROUND
        paintDot.strokeWidth = 2f
        paintDot.color = ContextCompat.getColor(context, R.color.sleep_seekbar_background)
        paintDot.isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val max = max
        val step = step
        if (max == null || step == null){
            return
        }

        if(max > 0 && step > 0) {
            var i = 0
            for(n in 0..max step step){
                // Even-indexed ticks start at a third of the height and odd ones at half, so long
                // and short ticks alternate.
                val cy = if (i % 2 == 1)  height/2 else height/3
                // The integer max/step sets the gap count: with width 320, radius 4, max 60 and
                // step 10 there are 6 gaps of 52, so the ticks sit at 4, 56 … 316, which ends one
                // radius from the right edge.
                val cx = i * ((width - radius * 2) / (max / step)) + radius
                canvas?.drawLine(cx, cy.toFloat(), cx, height.toFloat(), paintDot)
                i++
            }
        }
    }
}
