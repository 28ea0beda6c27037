package com.pellezo.baseproject.delegation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.quarefen.mediaplayers.utils.extension.put

import java.util.ArrayList

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Make it easy for passing array 'Arraylist->T' to a fragment through its arguments,
 * stored under the property's name.
 * Reading the property throws IllegalStateException if it has not been set.
 */
class FragmentBundleArrayDataDelegate<T> : ReadWriteProperty<Fragment, ArrayList<T>> {
    /**
     * Throws if the arguments, the key or an ArrayList value is missing; element type T is
     * unchecked.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): ArrayList<T> {
        return thisRef.arguments?.get(property.name) as? ArrayList<T>
            ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: ArrayList<T>) {
        // Attaches a new Bundle on first write; renaming the property changes its key.
        val args = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        args.put(property.name, value)
    }
}
