package com.quarefen.mediaplayers.customview.base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View

abstract class BaseCustomView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var styledAttributes: TypedArray? = getStyleRes()?.let { context.obtainStyledAttributes(attrs, it) }

    open fun getStyleRes(): IntArray? = null

    open fun initDataFromStyleable(typeArray: TypedArray?) {}

    // subclass fields are initialised only after this constructor, so the styled values are handed over here
    override fun onFinishInflate() {
        super.onFinishInflate()
        styledAttributes?.let {
            initDataFromStyleable(it)
            it.recycle()
        }
        styledAttributes = null
    }
}
