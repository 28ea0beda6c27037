/*
 * Holds the column lists passed as projections to MediaStore queries for tracks, videos, albums
 * and artists; a cursor from such a query has its columns in the order listed here.
 */
package com.quarefen.mediaplayers.data.local

import android.provider.MediaStore

object MediaProjection {
    /**
     * Track rows carry ids and names for both artist and album, so a track can be linked to its
     * album and artist without a second query.
     */
    val TRACK = arrayOf(
        MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ARTIST_ID,
        MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.ALBUM,
        MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.DURATION,
        MediaStore.Audio.Media.TRACK, MediaStore.Audio.Media.SIZE
    )
    val VIDEO = arrayOf(
        MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA,
        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE
    )
    val ALBUM = arrayOf(
        MediaStore.Audio.Albums._ID, MediaStore.Audio.Albums.ALBUM, MediaStore.Audio.Albums.ARTIST,
        MediaStore.Audio.Albums.NUMBER_OF_SONGS, MediaStore.Audio.Albums.FIRST_YEAR, MediaStore.Audio.Albums.ARTIST_ID
    )
    val ARTIST = arrayOf(
        MediaStore.Audio.Artists._ID, MediaStore.Audio.Artists.ARTIST,
        MediaStore.Audio.Artists.NUMBER_OF_ALBUMS, MediaStore.Audio.Artists.NUMBER_OF_TRACKS
    )
}
