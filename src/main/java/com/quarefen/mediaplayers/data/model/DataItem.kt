/*
 * DataItem carries one media record whose fields are all optional, so the same type can describe a
 * song, album, artist or genre. It converts into ArtistEntity or AlbumEntity rows stamped with the
 * current time, or into an ASong for the player. It crosses Android component boundaries as a
 * Parcelable. Identity rests on id alone, and the parcel write and read sequences must list the
 * fields in the same order.
 */
package com.quarefen.mediaplayers.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.android.player.model.ASong
import com.quarefen.mediaplayers.data.db.entity.AlbumEntity
import com.quarefen.mediaplayers.data.db.entity.ArtistEntity
import java.sql.Date

/**
 * id defaults to -1 when no id is supplied; every other value may be left null or false.
 */
data class DataItem(
    var id: Long = -1,
    var title: String? = null,
    var artistId: Long? = null,
    var artistName: String? = null,
    var albumId: Long? = null,
    var albumName: String? = null,
    var year: String? = null,
    var filePath: String? = null,
    var duration: String? = null,
    var trackNumber: Int? = null,
    var size: Int? = null,
    var numberOfSong: Int? = null,  // trong album co bao nhieu bai
    var numberOfAlbum: Int? = null,   // trong artist co bao nhieu album
    var firstYear: String? = null,
    var uriAlbum: Uri? = null,
    var uriArtist: Uri? = null,
    var imageGenre: Int? = null,
    var isPlaying: Boolean = false,
    var isFav: Boolean = false,
    var isSelected: Boolean = false,
) : Parcelable {
    /**
     * id becomes artistId, so this only fits items that represent an artist. artistName!! throws
     * if the name is null. Artwork prefers uriArtist and falls back to uriAlbum.
     */
    fun toArtistEntity(): ArtistEntity {
        return ArtistEntity(
            artistId = id,
            artistName = artistName!!,
            artistUrl = (uriArtist ?: uriAlbum)?.toString(),
            lastVisitedAt = Date(System.currentTimeMillis())
        )
    }

    /**
     * Mirrors toArtistEntity with the URI preference reversed: album art first, then artist art. A
     * null albumName is passed through instead of forced.
     */
    fun toAlbumEntity(): AlbumEntity {
        return AlbumEntity(
            albumId = id,
            albumName = albumName,
            albumUrl = (uriAlbum ?: uriArtist)?.toString(),
            lastVisitedAt = Date(System.currentTimeMillis())
        )
    }


    /**
     * artistName fills both artist and artistName, and filePath fills both source and filePath.
     * isSelected is not carried over.
     */
    fun convertToSong() = ASong(
        id = id,
        title = title,
        artist = artistName,
        source = filePath,
        thumbnailUrl = uriAlbum ?: uriArtist,
        artistId = artistId,
        artistName = artistName,
        albumId = albumId,
        albumName = albumName,
        year = year,
        filePath = filePath,
        duration = duration,
        trackNumber = trackNumber,
        size = size,
        numberOfSong = numberOfSong,
        numberAlbum = numberOfAlbum,
        firstYear = firstYear,
        uriAlbum = uriAlbum,
        uriArtist = uriArtist,
        imageGenre = imageGenre,
        isFav = isFav,
        isPlaying = isPlaying
    )


    /**
     * Only id is compared, which replaces the data class equality. Two items with id 5 but
     * different titles count as equal, so sets and list diffs treat them as one entry.
     */
    override fun equals(other: Any?): Boolean {
        return (other as? DataItem)?.id == id
    }

    /**
     * Hashes id only, keeping equal items in the same hash bucket as equals requires.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }


    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable numbers are written as a 1/0 presence flag, followed by the value only when
     * present. For example, trackNumber 3 writes 1 then 3, while null writes just 0. Any change
     * here must be matched in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)

        if (artistId != null) {
            dest.writeInt(1)
            dest.writeLong(artistId!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(artistName)

        if (albumId != null) {
            dest.writeInt(1)
            dest.writeLong(albumId!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(albumName)
        dest.writeString(year)
        dest.writeString(filePath)
        dest.writeString(duration)

        if (trackNumber != null) {
            dest.writeInt(1)
            dest.writeInt(trackNumber!!)
        } else {
            dest.writeInt(0)
        }

        if (size != null) {
            dest.writeInt(1)
            dest.writeInt(size!!)
        } else {
            dest.writeInt(0)
        }

        if (numberOfSong != null) {
            dest.writeInt(1)
            dest.writeInt(numberOfSong!!)
        } else {
            dest.writeInt(0)
        }

        if (numberOfAlbum != null) {
            dest.writeInt(1)
            dest.writeInt(numberOfAlbum!!)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(firstYear)
        // A null Uri is written as a null marker and comes back as null.
        dest.writeParcelable(uriAlbum, flags)
        dest.writeParcelable(uriArtist, flags)

        if (imageGenre != null) {
            dest.writeInt(1)
            dest.writeInt(imageGenre!!)
        } else {
            dest.writeInt(0)
        }
        // Booleans are stored as ints, 1 for true and 0 for false.
        dest.writeInt(if (isPlaying) 1 else 0)
        dest.writeInt(if (isFav) 1 else 0)
        dest.writeInt(if (isSelected) 1 else 0)

    }


    /**
     * Android finds the Parcelable factory through the field named CREATOR, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<DataItem> {
        /**
         * Reads fields in exactly the writeToParcel order. Each flag int decides whether the
         * following value is read, so a zero flag yields null and consumes nothing more.
         */
        override fun createFromParcel(parcel: Parcel): DataItem {
            return DataItem(
                id = parcel.readLong(),
                title = parcel.readString(),
                artistId = if (parcel.readInt() != 0) parcel.readLong() else null,
                artistName = parcel.readString(),
                albumId = if (parcel.readInt() != 0) parcel.readLong() else null,
                albumName = parcel.readString(),
                year = parcel.readString(),
                filePath = parcel.readString(),
                duration = parcel.readString(),
                trackNumber = if (parcel.readInt() != 0) parcel.readInt() else null,
                size = if (parcel.readInt() != 0) parcel.readInt() else null,
                numberOfSong = if (parcel.readInt() != 0) parcel.readInt() else null,
                numberOfAlbum = if (parcel.readInt() != 0) parcel.readInt() else null,
                firstYear = parcel.readString(),
                uriAlbum = parcel.readParcelable(DataItem::class.java.classLoader),
                uriArtist = parcel.readParcelable(DataItem::class.java.classLoader),
                imageGenre = if (parcel.readInt() != 0) parcel.readInt() else null,
                isPlaying = parcel.readInt() != 0,
                isFav = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<DataItem?> {
            return arrayOfNulls(size)
        }
    }
}
