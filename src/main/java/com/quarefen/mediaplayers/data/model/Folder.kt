/*
 * Holds a folder's path, name and optional song and video lists, and writes them into an Android
 * Parcel so a Folder can be rebuilt elsewhere. Equality and hashing use only folderPath.
 * writeToParcel and createFromParcel must keep the same order: two strings, then for songs and
 * then videos a flag, a count and the items.
 */
package com.quarefen.mediaplayers.data.model

import android.os.Parcel
import android.os.Parcelable

class Folder(
    var folderPath: String,
    var folderName: String,
    var songs: List<DataItem>?,
    var videos: List<Video>?
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        // A null or non-Folder gives a null path here, so equals returns false; the same path
        // means equal even if names or lists differ.
        val folder = other as? Folder
        return folder?.folderPath == this.folderPath
    }

    override fun hashCode(): Int {
        return folderPath.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(folderPath)
        dest.writeString(folderName)
        if (songs != null) {
            // The flag 1 then the size, or just 0, lets the reader restore null apart from an
            // empty list.
            dest.writeInt(1)
            dest.writeInt(songs!!.size)
            for (dataItem in songs!!) {
                dataItem.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        if (videos != null) {
            dest.writeInt(1)
            dest.writeInt(videos!!.size)
            for (video in videos!!) {
                video.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Folder> {
        override fun createFromParcel(parcel: Parcel): Folder {
            val folderPath = parcel.readString()!!
            val folderName = parcel.readString()!!
            val songs: ArrayList<DataItem>?
            val videos: ArrayList<Video>?

            if (parcel.readInt() != 0) {
                // For example, a stored count of 3 reads three DataItem records before the video
                // flag is read.
                var i = parcel.readInt()
                songs = ArrayList<DataItem>(i)

                while (i != 0) {
                    songs.add(DataItem.createFromParcel(parcel))
                    i--
                }
            } else songs = null

            if (parcel.readInt() != 0) {
                var i = parcel.readInt()
                videos = ArrayList<Video>(i)

                while (i != 0) {
                    videos.add(Video.createFromParcel(parcel))
                    i--
                }
            } else videos = null

            return Folder(folderPath, folderName, songs, videos)
        }

        override fun newArray(size: Int): Array<Folder?> {
            return arrayOfNulls(size)
        }
    }
}
