/*
 * Builds a themed PopupMenu anchored to a view. The setters and inflateMenu only store values, and
 * create reads them to build the menu, so inflateMenu must come before create. The listener fields
 * are read only when an event fires, so listeners set after create still take effect.
 */
package com.quarefen.mediaplayers.customview.popupmenu

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.PopupMenu

import com.quarefen.mediaplayers.R

open class BasePopupMenu(val context: Context, val button: View) {

    private var onDismissListener: (() -> Unit)? = null
    private var onMenuClickListener: ((Int) -> Unit)? = null
    /**
     * -1 means no menu has been chosen, and create passes the stored value to the inflater as it
     * is.
     */
    private var menuRes = -1
    private lateinit var mPopupMenu: PopupMenu

    open fun setOnDismissListener(func: () -> Unit) {
        onDismissListener = func
    }

    open fun setOnClickListener(func: (Int) -> Unit) {
        onMenuClickListener = func
    }

    open fun inflateMenu(menuRes: Int) {
        this.menuRes = menuRes
    }

    fun create(): PopupMenu {
        val wrapper = ContextThemeWrapper(context, R.style.BasePopupMenu)

        // Each call to create builds a new PopupMenu and replaces mPopupMenu.
        mPopupMenu = PopupMenu(wrapper, button)
        mPopupMenu.menuInflater.inflate(menuRes, mPopupMenu.menu)
        mPopupMenu.setOnDismissListener {
            onDismissListener?.invoke()
        }

        mPopupMenu.setOnMenuItemClickListener { item ->
            onMenuClickListener?.invoke(item.itemId)
            // Returning true marks every click as handled, even when no click listener is set.
            true
        }
        return mPopupMenu
    }

}
