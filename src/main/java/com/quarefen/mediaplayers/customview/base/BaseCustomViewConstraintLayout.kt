/*
 * A ConstraintLayout that inflates its subclass's layout into itself and then lets the subclass
 * attach listeners.
 */
package com.quarefen.mediaplayers.customview.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout

abstract class BaseCustomViewConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * This runs before subclass property initializers, so overrides of getLayoutRes and
     * initListener cannot rely on those properties.
     */
    init {
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true)
        initListener()
    }

    @LayoutRes
    abstract fun getLayoutRes(): Int

    open fun initListener() {}
}
