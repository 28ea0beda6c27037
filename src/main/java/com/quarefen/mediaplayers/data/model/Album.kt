/*
 * An album summary that Android can pass between components as a Parcel, written and read field by
 * field.
 */
package com.quarefen.mediaplayers.data.model

import android.os.Parcel
import android.os.Parcelable

data class Album(var id: Long?, var name: String?, var imageUrl: String?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Album> {
        override fun createFromParcel(parcel: Parcel): Album {
            // Fields are read in the order writeToParcel wrote them: id, name, imageUrl. readValue
            // keeps a null id as null.
            return Album(parcel.readValue(Long::class.java.classLoader) as Long?, parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Album?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
    }
}
