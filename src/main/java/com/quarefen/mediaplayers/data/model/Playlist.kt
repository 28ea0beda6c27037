/*
 * Makes a playlist Parcelable so it can be passed between Android components; writeToParcel and
 * createFromParcel must handle fields in the same order: id, name, a presence marker, then the
 * size and each DataItem.
 */
package com.quarefen.mediaplayers.data.model

import android.os.Parcel
import android.os.Parcelable

data class Playlist(
    var id: Long = -1L,
    var playlistName: String,
    var songs: List<DataItem>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Playlist> {
        override fun createFromParcel(parcel: Parcel): Playlist {
            return Playlist(
                parcel.readLong(),
                parcel.readString()!!,
                // A zero marker means the song list was written as null
                if (parcel.readInt() != 0) {
                    mutableListOf<DataItem>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            // Each DataItem consumes its own fields from the parcel, so the items
                            // come back in the order they were written.
                            add(DataItem.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<Playlist?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeString(playlistName)
            // A null list writes only 0 and is read back as null, not as an empty list; two songs
            // write 1, 2, then each item.
            songs?.let { list ->
                writeInt(1)
                writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, 0) }
            } ?: writeInt(0)
        }
    }
}
