/*
 * A video record that crosses Android component boundaries as a Parcelable. writeToParcel writes
 * id, uri, name, duration, folder path and size, and createFromParcel must read them back in
 * exactly that order. The folder travels only as its path and comes back as a slim Folder.
 */
package com.quarefen.mediaplayers.data.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.MediaItem

class Video(
    var id: Long,
    var uri: Uri,
    var name: String?,
    var duration: Int,
    var folder: Folder?,
    var size: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeParcelable(uri, flags)
        dest.writeString(name)
        dest.writeInt(duration)
        // only the folder's path: the folder itself writes its videos
        dest.writeString(folder?.folderPath)
        dest.writeInt(size)
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(
                parcel.readLong(),
                parcel.readParcelable(Uri::class.java.classLoader)!!,
                parcel.readString(),
                parcel.readInt(),
                createFolderFromPath(parcel.readString()),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }

        /**
         * For "/sdcard/Movies" this yields a Folder named "Movies"; a null path gives no folder.
         */
        fun createFolderFromPath(path: String?): Folder? {
            return path?.let { Folder(it, it.substringAfterLast('/'), null, null) }
        }

        fun convertVideoToMediaItem(video: Video): MediaItem = MediaItem.fromUri(video.uri)
    }
}
