/*
 * Holds one song's metadata plus mutable favourite and playing flags, and is Parcelable so it can
 * travel in Intents and Bundles. writeToParcel writes the fields in constructor order, and CREATOR
 * reads them back in that same order straight into the constructor, so the two sequences must stay
 * aligned.
 */
package com.android.player.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class ASong(
    val id: Long,
    val title: String?,
    val artist: String?,
    val source: String?,
    thumbnailUrl: Uri?,
    val artistId: Long?,
    val artistName: String?,
    val albumId: Long?,
    val albumName: String?,
    val year: String?,
    val filePath: String?,
    val duration: String?,
    val trackNumber: Int?,
    val size: Int?,
    val numberOfSong: Int?,
    val numberAlbum: Int?,
    val firstYear: String?,
    val uriAlbum: Uri?,
    val uriArtist: Uri?,
    val imageGenre: Int?,
    var isFav: Boolean,
    isPlaying: Boolean
) : Parcelable {

    /**
     * Stores the thumbnailUrl constructor argument under another name; writeToParcel writes it
     * into the thumbnailUrl slot.
     */
    val thumbnail: Uri? = thumbnailUrl

    val songId: Long
        get() = id

    /**
     * Playing state, read and written only through isPlaying and setPlaying; it is parceled, so a
     * rebuilt copy keeps it.
     */
    private var playing = isPlaying

    /**
     * Not written to the Parcel, so a copy rebuilt by CREATOR starts with false.
     */
    private var hasChange = false

    fun isPlaying() = playing

    fun setPlaying(playing: Boolean) {
        this.playing = playing
    }

    fun setHasChange(hasChange: Boolean) {
        this.hasChange = hasChange
    }

    override fun describeContents() = 0

    /**
     * Adding, removing or reordering a field here without matching createFromParcel shifts every
     * later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(artist)
        dest.writeString(source)
        dest.writeParcelable(thumbnail, flags)
        // writeValue tags the boxed Long or a null, so readValue can restore null, which writeLong
        // could not.
        dest.writeValue(artistId)
        dest.writeString(artistName)
        dest.writeValue(albumId)
        dest.writeString(albumName)
        dest.writeString(year)
        dest.writeString(filePath)
        dest.writeString(duration)
        dest.writeValue(trackNumber)
        dest.writeValue(size)
        dest.writeValue(numberOfSong)
        dest.writeValue(numberAlbum)
        dest.writeString(firstYear)
        dest.writeParcelable(uriAlbum, flags)
        dest.writeParcelable(uriArtist, flags)
        dest.writeValue(imageGenre)
        // Booleans go out as 1 or 0 and come back by comparing to 1.
        dest.writeInt(if (isFav) 1 else 0)
        dest.writeInt(if (playing) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ASong> {
        override fun createFromParcel(parcel: Parcel): ASong {
            val loader = ASong::class.java.classLoader
            return ASong(
                parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readParcelable(loader), parcel.readValue(loader) as Long?, parcel.readString(),
                parcel.readValue(loader) as Long?, parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readValue(loader) as Int?, parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?, parcel.readValue(loader) as Int?, parcel.readString(),
                parcel.readParcelable(loader), parcel.readParcelable(loader), parcel.readValue(loader) as Int?,
                parcel.readInt() == 1, parcel.readInt() == 1
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ASong>(size)
    }
}
