/*
 * Lets an adapter report view clicks and item clicks to its owner.
 */
package com.quarefen.mediaplayers.adapter

import android.view.View

interface AdapterCallback {
    fun onViewClickListener(viewType: Int, view: View, data: Any?)
    fun onItemClickListener(viewType: Int, item: Any, position: Int, inSection: Boolean = true)


}
