/*
 * Fragment and Bundle helpers: a delegate that keeps a Fragment's properties in its arguments
 * Bundle, functions that create and show a DialogFragment from a class and an argument map, and a
 * bottom-aligned dialog listing a menu resource's visible items. Bundle.put chooses the put call
 * from the value's runtime type, and both the delegate and showDialog store through it. Values
 * must therefore be Parcelable, an ArrayList of Parcelables, Serializable, or null.
 */
package com.quarefen.mediaplayers.utils.extension

import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.quarefen.mediaplayers.adapter.OptionBottomAdapter
import com.quarefen.mediaplayers.base.adapter.BaseAdapter
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Checks run in order: a Parcelable wins even if it is also Serializable, any ArrayList is stored
 * as a Parcelable list whatever its elements, and anything else, null included, goes to
 * putSerializable, where a non-Serializable value throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
fun Bundle.put(key: String, value: Any?) = when (value) {
    is Parcelable -> putParcelable(key, value)
    is ArrayList<*> -> putParcelableArrayList(key, value as ArrayList<Parcelable>)
    else -> putSerializable(key, value as Serializable?)
}

/**
 * The property's name is the Bundle key, so a property named songId reads and writes arguments
 * under "songId"; reading a key never set, or with no arguments, gives null.
 */
fun <T> argument(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>) = thisRef.arguments?.get(property.name) as T

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).put(property.name, value)
    }
}

/**
 * clazz.newInstance needs a public no-arg constructor; the map entries become arguments before
 * show, and the fragment tag is the class's simple name.
 */
private fun <T : DialogFragment> FragmentManager.showDialog(clazz: Class<T>, bundle: Map<String, Any?>?): T =
    clazz.newInstance().apply {
        arguments = Bundle().also { args -> bundle?.forEach { args.put(it.key, it.value) } }
        show(this@showDialog, clazz.simpleName)
    }

/**
 * init runs after show has been called, with the dialog as both receiver and argument; show
 * commits its transaction asynchronously, so the dialog's view may not exist yet inside init.
 */
fun <T : DialogFragment> Fragment.showDialogFragment(
    clazz: Class<T>,
    bundle: Map<String, Any?>? = null,
    init: T.(T) -> Unit = {}
): T = requireActivity().supportFragmentManager.showDialog(clazz, bundle).apply { init(this) }

/**
 * Java-facing form that takes a plain (T) -> Unit instead of a receiver lambda.
 */
fun <T : DialogFragment> showDialogFragment(fragment: Fragment, clazz: Class<T>, bundle: Map<String, Any?>?, init: (T) -> Unit): T =
    fragment.showDialogFragment(clazz, bundle) { init(it) }

fun <T : DialogFragment> FragmentActivity.showDialogFragment(clazz: Class<T>): T =
    supportFragmentManager.showDialog(clazz, null)

@JvmName("showSongOptionBottomSheetOf")
fun showSongOptionBottomSheet(fragment: Fragment, @MenuRes menu: Int, listener: BaseAdapter.OnItemClickListener) =
    fragment.showSongOptionBottomSheet(menu, listener)

/**
 * Builds a plain AppCompatDialog holding a RecyclerView of the menu's items, instead of a bottom
 * sheet class, and places it at the screen's bottom.
 */
fun Fragment.showSongOptionBottomSheet(@MenuRes menu: Int, listener: BaseAdapter.OnItemClickListener) {
    val context = requireContext()
    val dialog = AppCompatDialog(context)
    // The menu resource is inflated into a MenuBuilder only to read it; visibleItems leaves out
    // the items the menu marks invisible.
    val items: List<MenuItem> = MenuBuilder(context).also { MenuInflater(context).inflate(menu, it) }.visibleItems
    dialog.setContentView(RecyclerView(context).apply {
        linearLayout(context)
        // The dialog closes before the caller's listener runs with the tapped position and
        // MenuItem.
        adapter = OptionBottomAdapter(context, BaseAdapter.OnItemClickListener { position, item ->
            dialog.dismiss()
            listener.onItemClick(position, item)
        }).apply { refreshLists(items) }
    })
    // The window may be null, hence the safe call; full width and content height at the bottom
    // edge give the sheet-like look.
    dialog.window?.apply {
        setGravity(Gravity.BOTTOM)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    dialog.show()
}
