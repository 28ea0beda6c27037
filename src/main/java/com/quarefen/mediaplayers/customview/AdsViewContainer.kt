/*
 * A FrameLayout with no added behaviour, inflatable from XML through its two-argument constructor.
 */
package com.quarefen.mediaplayers.customview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdsViewContainer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
