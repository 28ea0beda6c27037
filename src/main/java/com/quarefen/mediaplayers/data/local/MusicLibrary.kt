/*
 * Reads the device's audio and video catalogue from MediaStore through ContentResolver queries and
 * turns each row into DataItem, Video or Folder objects. The bulk fill methods for tracks, albums,
 * artists and genres clear a shared map, refill it keyed by MediaStore id and return that same
 * map. The lookup methods query one album, artist, genre or track by id and build fresh results.
 * Every query swallows its exception, so a failed query gives null, an empty collection or a blank
 * DataItem, depending on the method. fillFolderList needs no Context: it groups songs that were
 * already loaded by their parent directory.
 */
package com.quarefen.mediaplayers.data.local

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Folder
import com.quarefen.mediaplayers.data.model.Video

/**
 * A singleton, so every caller shares the same maps and lists. A fill call made from one screen
 * replaces the contents that another screen may still be holding a reference to.
 */
object MusicLibrary {
    /**
     * Compared against the MediaStore DURATION column, which is in milliseconds, so 1000 means one
     * second. Methods differ on the boundary: some keep durations >= 1000, while the
     * getSongListFrom* methods keep only durations > 1000.
     */
    const val MIN_DURATION_QUERY = 1000

    /**
     * Parent-directory paths already seen by fillFolderList, used only to skip duplicate folders.
     * It is cleared at the start of each call.
     */
    var foldersList: ArrayList<String> = ArrayList()
    /**
     * Folder objects built by fillFolderList, in the order each directory first appears in the
     * song list. fillFolderList returns this list itself.
     */
    var foldersHasSongList: ArrayList<Folder> = ArrayList()

    /**
     * Track cache keyed by MediaStore audio _ID. It is filled by fillDataForTracks and returned by
     * reference, so later calls change the map callers already hold.
     */
    var dataItemsForTracks = HashMap<Long, DataItem>()
    /**
     * Album cache keyed by album _ID; only fillDataForAlbums clears and refills it.
     */
    var dataItemsForAlbums = HashMap<Long, DataItem>()
    /**
     * Artist cache keyed by artist _ID; only fillDataForArtist clears and refills it.
     */
    var dataItemsForArtists = HashMap<Long, DataItem>()
    /**
     * Genre cache keyed by genre _ID; only fillDataForGenre clears and refills it.
     */
    var dataItemsForGenres = HashMap<Long, DataItem>()

    /**
     * Rebuilds the shared track map from all external audio rows. It drops titles ending in
     * RINGTONE and tracks shorter than one second.
     */
    fun fillDataForTracks(context: Context): HashMap<Long, DataItem> {
        val externalUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        var cursor: Cursor? = null
        // Cleared before the query, so a query that throws or returns nothing leaves the shared
        // map empty rather than stale.
        dataItemsForTracks.clear()
        try {
            // The selection keeps rows whose title does not end in RINGTONE; SQLite LIKE ignores
            // case for ASCII, so "My Ringtone" is dropped too. Rows come back sorted by title.
            cursor = context.contentResolver.query(
                externalUri,
                MediaProjection.TRACK,
                MediaStore.Audio.Media.TITLE + " NOT LIKE '%RINGTONE'",
                null,
                MediaStore.Audio.Media.TITLE + " ASC"
            )
        } catch (e: Exception) {
        }
        // A null cursor means the query threw or the provider returned nothing; in both cases the
        // empty map is returned.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                // Tracks under MIN_DURATION_QUERY are skipped. For example, a 999 ms clip is
                // dropped and a 1000 ms one is kept.
                if  (cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)) >= MIN_DURATION_QUERY) {
                    val key = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
                    // Keyed by _ID, so a repeated id overwrites the earlier entry. A HashMap does
                    // not keep the title order the query produced, so callers that need title
                    // order must sort again.
                    dataItemsForTracks[key] = createTrackItem(cursor)
                }

            }
        }
        cursor?.close()

        return dataItemsForTracks
    }

    /**
     * Returns up to limit tracks in random order. It has no ringtone filter, but it does apply the
     * one-second duration filter. A limit of zero or less gives an empty list.
     */
    fun getFeatureTracks(context: Context, limit: Int): List<DataItem> {
        val list = mutableListOf<DataItem>()
        val externalUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // RANDOM() is handed to the provider as the SQL ORDER BY, so each call gives a different
        // sequence.
        val sortOrder = "RANDOM()"
        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                externalUri,
                MediaProjection.TRACK,
                null,
                null,
                sortOrder
            )
        } catch (ignored: Exception) {

        }
        if (cursor != null && cursor.count > 0) {
            // The limit is checked before moving the cursor, so reading stops as soon as enough
            // tracks are collected. Short tracks that are skipped do not count toward the limit.
            while (list.size < limit && cursor.moveToNext()) {
                if (cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)) >= MIN_DURATION_QUERY) {
                    list.add(createTrackItem(cursor))
                }
            }
        }
        cursor?.close()

        return list
    }

    /**
     * Maps the current cursor row to a full track DataItem. The cursor must already be positioned
     * on a row and must contain the columns read here, which both callers take from
     * MediaProjection.TRACK.
     */
    private fun createTrackItem(cursor: Cursor): DataItem {
        val songId =
            cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
        val filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
        return DataItem(
            id = songId,
            title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE)),
            artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID)),
            artistName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST)),
            albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)),
            albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM)),
            year = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR)),
            filePath = filePath,
            duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)),
            trackNumber = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.TRACK)),
            size = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)),
            uriAlbum = MusicLibrary.getAlbumArtUri(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)))
        )
    }

    /**
     * Lists videos sorted by display name. When path is given, only videos whose DATA path
     * contains that text anywhere are returned. For example, path "Movies" matches both
     * "/sdcard/Movies/a.mp4" and "/sdcard/OldMovies/b.mp4".
     */
    fun fillDataForVideos(context: Context, path: String? = null): List<Video> {
        val list = mutableListOf<Video>()
        // From API 29 the query URI is built from VOLUME_EXTERNAL. Earlier releases use the fixed
        // external content URI.
        val externalUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        val selection = if (path != null) "${MediaStore.Video.Media.DATA} like?" else null
        // The path is passed as a bound argument wrapped in % wildcards, not concatenated into the
        // selection. Any % or _ characters inside path still act as LIKE wildcards.
        val selectionValues = if (path != null) arrayOf("%$path%") else null
        val sortOrder = "${MediaStore.Video.Media.DISPLAY_NAME} ASC"

        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                externalUri,
                MediaProjection.VIDEO,
                selection,
                selectionValues,
                sortOrder
            )
        } catch (ignored: Exception) {
        }
        // No count check is needed here: the loop simply ends when the cursor is null or runs out
        // of rows, and an empty list is returned.
        while (cursor != null && cursor.moveToNext()) {
            val id =
                cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID))
            val title =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE))
            // This local path shadows the parameter of the same name; from here on, path refers to
            // the row's file path.
            val path =
                cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
            // The folder path is everything before the last slash. For example,
            // "/storage/emulated/0/Movies/clip.mp4" gives "/storage/emulated/0/Movies".
            val folderPath = if (path != null) {
                val lastSlash = path.lastIndexOf("/")
                path.substring(0, lastSlash)
            } else {
                null
            }
            val duration =
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
            val size =
                cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
            // Each item's URI is built on EXTERNAL_CONTENT_URI plus the row id, whatever URI was
            // used for the query.
            val uri = ContentUris.withAppendedId(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                id
            )
            val folder = Video.createFolderFromPath(folderPath)
            val video = Video(id, uri, title, duration, folder, size)
            list.add(video)
        }
        cursor?.close()
        return list
    }

    /**
     * Rebuilds the shared album map from all albums, sorted by name. Song count and first year
     * come straight from the album table.
     */
    fun fillDataForAlbums(context: Context): HashMap<Long, DataItem> {
        val contentUri: Uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI
        var cursor: Cursor? = null
        dataItemsForAlbums.clear()
        try {
            cursor = context.contentResolver.query(
                contentUri,
                MediaProjection.ALBUM,
                null,
                null,
                MediaStore.Audio.Albums.ALBUM + " ASC"
            )
        } catch (ignored: Exception) {
        }
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val id =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums._ID))
                val albumName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM))
                val artistName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST))
                val songCount =
                    cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS))
                val year =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Albums.FIRST_YEAR))
                val artistId =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST_ID))
                val albumArtUri =
                    getAlbumArtUri(id)

                // Positional arguments fill id, artist id, artist name, album name, song count,
                // year and art URI, with nulls in between. This layout is repeated in
                // getAlbumListFromArtistId and getAlbumItemFromId, so all three must change
                // together if DataItem's constructor order changes.
                val dataItemAlbum = DataItem(
                    id, null, artistId, artistName, null, albumName, null, null, null, null, null,
                    songCount, null, year, albumArtUri
                )
                dataItemsForAlbums[id] = dataItemAlbum

            }
        }
        cursor?.close()
        return dataItemsForAlbums
    }

    /**
     * Rebuilds the shared artist map. Each item holds only the id, the name and the album and
     * track counts.
     */
    fun fillDataForArtist(context: Context): HashMap<Long, DataItem> {
        val contentUri: Uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI
        var cursor: Cursor? = null
        dataItemsForArtists.clear()
        try {
            cursor = context.contentResolver.query(
                contentUri, MediaProjection.ARTIST,
                null,
                null,
                MediaStore.Audio.Artists.ARTIST + " ASC"
            )
        } catch (ignored: Exception) {
        }
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Artists._ID))
                val artistName: String? = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST))
                val albumCount: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS))
                val songCount: Int = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS))

                val dataItemArtist = DataItem(
                    id = id, artistName = artistName,
                    numberOfAlbum = albumCount, numberOfSong = songCount
                )
                dataItemsForArtists[id] = dataItemArtist
            }
        }
        cursor?.close()
        return dataItemsForArtists
    }

    /**
     * Rebuilds the shared genre map. The genre name is stored in title, because DataItem has no
     * genre-specific field used here.
     */
    fun fillDataForGenre(context: Context): HashMap<Long, DataItem> {
        val contentUri: Uri = MediaStore.Audio.Genres.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME)
        val sortOrder = MediaStore.Audio.Genres.NAME + " ASC"
        var cursor: Cursor? = null
        dataItemsForGenres.clear()
        try {
            cursor = context.contentResolver.query(contentUri, projection, null, null, sortOrder)
        } catch (ignored: Exception) {
        }
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val genreId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Genres._ID))
                val genreName: String? = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Genres.NAME))
                val dataItemGenre = DataItem(
                    id = genreId,
                    title = genreName
                )
                dataItemsForGenres[genreId] = dataItemGenre
            }
        }
        cursor?.close()
        return dataItemsForGenres
    }

    private fun getAlbumArtUri(albumId: Long): Uri? {
        val sArtworkUri = Uri.parse("content://media/external/audio/albumart")
        return ContentUris.withAppendedId(sArtworkUri, albumId)
    }

    /**
     * Returns the songs of one album sorted by title, keeping those longer than one second.
     * Returns null only when the query threw or gave no cursor; an album with no matching rows
     * gives an empty list.
     */
    fun getSongListFromAlbumId(context: Context, albumId: Long): ArrayList<DataItem>? {
        val dataItems: ArrayList<DataItem> = ArrayList()
        val contentUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        // The id is a Long concatenated into the WHERE clause, so the text is only digits and an
        // optional minus sign.
        val whereCondition: String = MediaStore.Audio.Media.ALBUM_ID + "=" + albumId
        val projection: Array<String> = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ARTIST
        )

        var songCursor: Cursor? = null
        try {
            songCursor = context.contentResolver
                .query(
                    contentUri,
                    projection,
                    whereCondition,
                    null,
                    MediaStore.Audio.Media.TITLE + " ASC"
                )
        } catch (ignored: Exception) {
        }
        if (songCursor != null) {
            while (songCursor.moveToNext()) {
                val duration =
                    songCursor.getInt(songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                if (duration > MIN_DURATION_QUERY) { //Filter suspicious short files.
                    val songID =
                        songCursor.getLong(songCursor.getColumnIndex(MediaStore.Audio.Media._ID))
                    val songTitle: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    val songLength: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                    val songSize =
                        songCursor.getInt(songCursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                    val data: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val artistName: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                    // These items carry no album id, album name or art URI, unlike items from
                    // createTrackItem. Screens showing them must take album details from
                    // elsewhere.
                    val newSong = DataItem(
                        id = songID, title = songTitle,
                        duration = songLength, filePath = data, size = songSize, artistName = artistName
                    )
                    dataItems.add(newSong)
                }
            }
            songCursor.close()
            return dataItems
        } else return null
    }

    /**
     * Returns the songs of one genre sorted by title. It follows the same null, empty and duration
     * rules as getSongListFromAlbumId.
     */
    fun getSongListFromGenreId(context: Context, genreId: Long): ArrayList<DataItem>? {
        val dataItems: ArrayList<DataItem> = ArrayList()
        // The genre members URI already scopes the query to genreId, so no WHERE clause is passed
        // below.
        val contentUri: Uri =
            MediaStore.Audio.Genres.Members.getContentUri(MediaStore.VOLUME_EXTERNAL, genreId)
        val projection: Array<String> = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ARTIST
        )

        var songCursor: Cursor? = null
        try {
            songCursor = context.contentResolver
                .query(
                    contentUri,
                    projection,
                    null,
                    null,
                    MediaStore.Audio.Media.TITLE + " ASC"
                )
        } catch (ignored: Exception) {
        }
        if (songCursor != null) {
            while (songCursor.moveToNext()) {
                val duration =
                    songCursor.getInt(songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                if (duration > MIN_DURATION_QUERY) { //Filter suspicious short files.
                    val songID =
                        songCursor.getLong(songCursor.getColumnIndex(MediaStore.Audio.Media._ID))
                    val songTitle: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    val songLength: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                    val songSize =
                        songCursor.getInt(songCursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                    val data: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val artistName: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                    val newSong = DataItem(
                        id = songID, title = songTitle, duration = songLength, filePath = data, size = songSize, artistName = artistName

                    )
                    dataItems.add(newSong)
                }
            }
            songCursor.close()
            return dataItems
        } else return null
    }

    /**
     * Returns one artist's songs sorted by title. It follows the same rules as
     * getSongListFromAlbumId, and it also fills artistId on each item.
     */
    fun getSongListFromArtistId(context: Context, artistId: Long): ArrayList<DataItem>? {
        val dataItems: ArrayList<DataItem> = ArrayList()
        val contentUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val whereCondition: String = MediaStore.Audio.Media.ARTIST_ID + "=" + artistId
        val projection: Array<String> = arrayOf(
            MediaStore.Audio.Media.ARTIST_ID,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.ARTIST
        )

        var songCursor: Cursor? =null
        try{
            songCursor = context.contentResolver
                .query(
                    contentUri,
                    projection,
                    whereCondition,
                    null,
                    MediaStore.Audio.Media.TITLE + " ASC"
                )
        }catch (ignored: Exception){}

        if (songCursor != null) {
            while (songCursor.moveToNext()) {

                val duration =
                    songCursor.getInt(songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                if (duration > MIN_DURATION_QUERY) { //Filter suspicious short files.
                    val songID =
                        songCursor.getLong(songCursor.getColumnIndex(MediaStore.Audio.Media._ID))
                    val songTitle: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                    val songLength: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                    val songSize =
                        songCursor.getInt(songCursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                    val artistId: Long =
                        songCursor.getLong(songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST_ID))
                    val data: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                    val artistName: String? =
                        songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                    val newSong = DataItem(
                        id = songID, title = songTitle,
                        artistId = artistId, artistName = artistName,
                        filePath = data, duration = songLength, size = songSize
                    )
                    dataItems.add(newSong)
                }
            }
            songCursor.close()
            return dataItems
        } else return null
    }

    /**
     * Returns the albums credited to artistId, sorted by name. It returns null only when the query
     * failed, and an empty list when the artist has no albums.
     */
    fun getAlbumListFromArtistId(context: Context, artistId: Long): ArrayList<DataItem>? {
        val dataItems: ArrayList<DataItem> = ArrayList()
        val contentUri: Uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI
        val whereCondition: String = MediaStore.Audio.Albums.ARTIST_ID + "=" + artistId
        val projection: Array<String> = arrayOf(
            MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.NUMBER_OF_SONGS,
            MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.FIRST_YEAR,
            MediaStore.Audio.Albums.ALBUM_ART,
            MediaStore.Audio.Albums.ARTIST_ID,
            MediaStore.Audio.Albums.ALBUM
        )

        var albumCursor: Cursor? =null
        try{
              albumCursor = context.contentResolver
                .query(
                    contentUri, projection, whereCondition, null,
                    MediaStore.Audio.Albums.ALBUM + " ASC"
                )
        }catch (ignored: Exception){}

        if (albumCursor != null) {
            while (albumCursor.moveToNext()) {

                val albumId: Long =
                    albumCursor.getLong(albumCursor.getColumnIndex(MediaStore.Audio.Albums._ID))
                val albumTitle: String? =
                    albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM))
                val artistName: String? =
                    albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST))
                val songCount: Int? =
                    albumCursor.getInt(albumCursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS))
                val year: String? =
                    albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Audio.Albums.FIRST_YEAR))
                val albumArtistId: Long =
                    albumCursor.getLong(albumCursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST_ID))
                // Artwork is addressed through getAlbumArtUri from the album id; the ALBUM_ART
                // column in the projection is not read.
                val albumArtUri =
                    getAlbumArtUri(albumId)
                val newAlbumData = DataItem(
                    albumId, null, albumArtistId, artistName, null, albumTitle, null, null, null, null, null,
                    songCount, null, year, albumArtUri
                )
                dataItems.add(newAlbumData)
            }
            albumCursor.close()
            return dataItems
        } else return null
    }

    /**
     * Looks up one track by _ID and builds a new DataItem without an art URI. It returns null if
     * no row matches or if the track is shorter than one second.
     */
    fun getTrackItemFromId(context: Context, id: Long): DataItem? {
        var song: DataItem? = null
        val externalUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val selection: String = MediaStore.Audio.AudioColumns._ID + "=" + id
        val projection: Array<String> = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.AudioColumns.TITLE,
            MediaStore.Audio.AudioColumns.ARTIST_ID,
            MediaStore.Audio.AudioColumns.ARTIST,
            MediaStore.Audio.AudioColumns.ALBUM_ID,
            MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.AudioColumns.DURATION,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.SIZE
        )

        val cursor = try {
            context.contentResolver
                .query(
                    externalUri,
                    projection,
                    selection,
                    null,
                    MediaStore.Audio.Media.TITLE + " ASC"
                )
        } catch (ignored: java.lang.Exception) {
            null
        }
        if (cursor != null && cursor.count > 0) {
            // The _ID selection normally matches at most one row. If several rows matched, the
            // last one at least one second long would win.
            while (cursor.moveToNext()) {
                if (cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)) < MIN_DURATION_QUERY) {
                    continue
                }
                song = DataItem(
                    id = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID)),
                    title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE)),
                    artistId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID)),
                    artistName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST)),
                    albumId = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID)),
                    albumName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM)),
                    year = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR)),
                    filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)),
                    duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)),
                    trackNumber = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.TRACK)),
                    size = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)),
                )
            }
        }
        cursor?.close()
        return song
    }

    /**
     * Same lookup, but it writes the row's values into targetDataItem in place and returns that
     * same object. It returns null only when the query fails or matches nothing.
     */
    fun getTrackItemFromId(context: Context, id: Long, targetDataItem: DataItem): DataItem? {
        val externalUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val selection: String = MediaStore.Audio.AudioColumns._ID + "=" + id
        val projection: Array<String> = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.AudioColumns.TITLE,
            MediaStore.Audio.AudioColumns.ARTIST_ID,
            MediaStore.Audio.AudioColumns.ARTIST,
            MediaStore.Audio.AudioColumns.ALBUM_ID,
            MediaStore.Audio.AudioColumns.ALBUM,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.AudioColumns.DURATION,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.TRACK,
            MediaStore.Audio.Media.SIZE
        )

        val cursor = try {
            context.contentResolver
                .query(
                    externalUri,
                    projection,
                    selection,
                    null,
                    MediaStore.Audio.Media.TITLE + " ASC"
                )
        } catch (ignored: java.lang.Exception) {
            null
        }
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                // A matching row shorter than one second is skipped without touching
                // targetDataItem. The method then still returns targetDataItem unchanged rather
                // than null.
                if (cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DURATION)) < MIN_DURATION_QUERY) {
                    continue
                }

                targetDataItem.id =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID))
                targetDataItem.title = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE))
                targetDataItem.artistId =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID))
                targetDataItem.artistName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST))
                targetDataItem.albumId =
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM_ID))
                targetDataItem.albumName =
                    cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ALBUM))
                targetDataItem.year = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.YEAR))
                targetDataItem.filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                targetDataItem.duration = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                targetDataItem.trackNumber = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.TRACK))
                targetDataItem.size = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
            }
        } else {
            // The else branch returns early, so past this point the cursor is known to be non-null
            // and can be closed without a safe call.
            cursor?.close()
            return null
        }
        cursor.close()
        return targetDataItem
    }

    /**
     * Looks up one album by id. When the album is not found or the query fails, it returns an
     * empty DataItem() rather than null, so callers cannot tell a missing album from a blank one
     * by nullness.
     */
    fun getAlbumItemFromId(context: Context, id: Long): DataItem {
        var newAlbumData = DataItem()
        val externalUri: Uri = MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI
        val selection: String = MediaStore.Audio.Albums._ID + "=" + id
        val projection: Array<String> = arrayOf(
            MediaStore.Audio.Albums._ID,
            MediaStore.Audio.Albums.ALBUM,
            MediaStore.Audio.Albums.NUMBER_OF_SONGS,
            MediaStore.Audio.Albums.ARTIST,
            MediaStore.Audio.Albums.FIRST_YEAR,
            MediaStore.Audio.Albums.ALBUM_ART,
            MediaStore.Audio.Albums.ARTIST_ID,
            MediaStore.Audio.Albums.ALBUM
        )

        var albumCursor: Cursor? = null
        try {
            albumCursor = context.contentResolver
                .query(
                    externalUri,
                    projection,
                    selection,
                    null,
                    MediaStore.Audio.Albums.ALBUM + " ASC"
                )
        } catch (ignored: Exception) {
        }
        // Only the first row is read; moveToNext is part of the condition, so a cursor with rows
        // is positioned before any column is read.
        if (albumCursor != null && albumCursor.count > 0 && albumCursor.moveToNext()) {
            val albumId =
                albumCursor.getLong(albumCursor.getColumnIndex(MediaStore.Audio.Albums._ID))
            val albumTitle =
                albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Audio.Albums.ALBUM))
            val artistName =
                albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST))
            val songCount =
                albumCursor.getInt(albumCursor.getColumnIndex(MediaStore.Audio.Albums.NUMBER_OF_SONGS))
            val year =
                albumCursor.getString(albumCursor.getColumnIndex(MediaStore.Audio.Albums.FIRST_YEAR))
            val artistId =
                albumCursor.getLong(albumCursor.getColumnIndex(MediaStore.Audio.Albums.ARTIST_ID))
            val albumArtUri =
                getAlbumArtUri(albumId)
            newAlbumData = DataItem(
                albumId, null, artistId, artistName, null, albumTitle, null, null, null, null, null,
                songCount, null, year, albumArtUri
            )
        } else {
            albumCursor?.close()
            return DataItem()
        }
        albumCursor.close()
        return newAlbumData
    }

    /**
     * Looks up one artist by id. It follows the same first-row-only, empty-DataItem-on-miss rules
     * as getAlbumItemFromId.
     */
    fun getArtistItemFromId(context: Context, id: Long): DataItem {
        var newArtistData = DataItem()
        val externalUri: Uri = MediaStore.Audio.Artists.EXTERNAL_CONTENT_URI
        val selection: String = MediaStore.Audio.Artists._ID + "=" + id
        val projection: Array<String> = arrayOf(
            MediaStore.Audio.Artists._ID,
            MediaStore.Audio.Artists.ARTIST,
            MediaStore.Audio.Artists.NUMBER_OF_ALBUMS,
            MediaStore.Audio.Artists.NUMBER_OF_TRACKS
        )

        var artistCursor: Cursor? = null
        try {
            artistCursor = context.contentResolver
                .query(
                    externalUri,
                    projection,
                    selection,
                    null,
                    MediaStore.Audio.Artists.ARTIST + " ASC"
                )
        } catch (ignored: Exception) {
        }
        if (artistCursor != null && artistCursor.count > 0 && artistCursor.moveToNext()) {
            val artistId =
                artistCursor.getLong(artistCursor.getColumnIndex(MediaStore.Audio.Artists._ID))
            val artistName =
                artistCursor.getString(artistCursor.getColumnIndex(MediaStore.Audio.Artists.ARTIST))
            val albumCount =
                artistCursor.getInt(artistCursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_ALBUMS))
            val songCount =
                artistCursor.getInt(artistCursor.getColumnIndex(MediaStore.Audio.Artists.NUMBER_OF_TRACKS))
            newArtistData = DataItem(
                id = artistId, artistName = artistName, numberOfAlbum = albumCount, numberOfSong = songCount
            )
        } else {
            artistCursor?.close()
            return DataItem()
        }
        artistCursor.close()
        return newArtistData
    }

    /**
     * Groups already-loaded songs into Folder objects by parent directory and stores them in the
     * shared lists. It needs no Context.
     */
    fun fillFolderList(songs: List<DataItem>): ArrayList<Folder> {
        try {
            // Both shared lists are cleared first, so the result reflects only the songs passed in
            // this call.
            foldersList.clear()
            foldersHasSongList.clear()
            // Songs with a null filePath are skipped. Each new directory triggers a full scan of
            // songs, so the work grows with folders times songs.
            songs.forEach { song ->
                val folderPath = song.filePath?.let {
                    val lastSlash = it.lastIndexOf("/")
                    it.substring(0, lastSlash)
                }
                // foldersList is a plain list, so contains is a linear scan. It ensures each
                // directory produces exactly one Folder.
                if (folderPath != null && !foldersList.contains(folderPath)) {
                    foldersList.add(folderPath)
                    foldersHasSongList.add(
                        Folder(
                            folderPath = folderPath,
                            folderName = folderPath.substring(
                                folderPath.lastIndexOf("/") + 1,
                                folderPath.length
                            ),
                            songs = songs.filter { it.filePath?.let {
                                val lastSlash = it.lastIndexOf("/")
                                it.substring(0, lastSlash)
                            } == folderPath },
                            videos = null
                        )
                    )
                }
            }
        } catch (ignored: Exception) {
        }
        // Returns the shared list itself, so the next fillFolderList call clears and refills what
        // callers hold.
        return foldersHasSongList
    }

}
