/*
 * Toolbar layout whose two methods hide or show its rl_option child; the view is looked up by id
 * on each call rather than cached.
 */
package com.quarefen.mediaplayers.customview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.utils.extension.gone
import com.quarefen.mediaplayers.utils.extension.visible

class BaseToolbar(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    fun hideItem() {
        findViewById<View>(R.id.rl_option).gone()
    }

    fun showItem() {
        findViewById<View>(R.id.rl_option).visible()
    }
}
