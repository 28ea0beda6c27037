/*
 * Adds no behaviour to BasePopupMenu and uses its stored-menu and listener flow unchanged.
 */
package com.quarefen.mediaplayers.customview.popupmenu

import android.content.Context
import android.view.View

class SongPopupMenu (context: Context, button: View) : BasePopupMenu(context, button) {
}
