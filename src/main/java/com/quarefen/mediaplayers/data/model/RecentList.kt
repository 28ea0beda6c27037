/*
 * Bundles recently used playlists, albums and artists into one Parcelable. Each list is written as
 * a marker int and, when the list is present, a size followed by its items. createFromParcel reads
 * them back in the same fixed order (playlists, albums, artists), so changing the order on either
 * side would misread the parcel. Null lists stay null after a round trip, while empty lists stay
 * empty.
 */
package com.quarefen.mediaplayers.data.model

import android.os.Parcel
import android.os.Parcelable

class RecentList(
    var playlists:List<Playlist>? = null,
    var albums: List<Album>?= null,
    var artists: List<Artist>? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RecentList> {
        override fun createFromParcel(parcel: Parcel): RecentList {
            // Each list is preceded by a marker; zero means the list was written as null
            return RecentList(
                if (parcel.readInt() != 0) {
                    mutableListOf<Playlist>().apply {
                        // The size is read only after a nonzero marker, matching writeToParcel,
                        // which writes a size only for non-null lists.
                        val size = parcel.readInt()

                        for (i in 0 until size) {
                            // Playlist's creator consumes its id, name and song list before the
                            // next playlist starts.
                            add(Playlist.createFromParcel(parcel))
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    mutableListOf<Album>().apply {
                        val size = parcel.readInt()

                        for (i in 0 until size) {
                            add(Album.createFromParcel(parcel))
                        }
                    }
                } else null,
                if (parcel.readInt() != 0) {
                    mutableListOf<Artist>().apply {
                        val size = parcel.readInt()

                        for (i in 0 until size) {
                            add(Artist.createFromParcel(parcel))
                        }
                    }
                } else null
            )
        }

        override fun newArray(size: Int): Array<RecentList?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Example: two playlists, null albums and empty artists write 1, 2, playlist,
            // playlist, 0, 1, 0.
            playlists?.let { list ->
                writeInt(1)
                writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, 0) }
            } ?: writeInt(0)

            albums?.let { list ->
                writeInt(1)
                writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, 0) }
            } ?: writeInt(0)

            artists?.let { list ->
                writeInt(1)
                writeInt(list.size)
                list.forEach { it.writeToParcel(parcel, 0) }
            } ?: writeInt(0)
        }
    }
}
