/*
 * Room database declaring five entity tables at schema version 1, with five DAO accessors and
 * Converters so Date fields are stored as Long timestamps.
 */
package com.quarefen.mediaplayers.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.quarefen.mediaplayers.data.db.dao.AlbumDao
import com.quarefen.mediaplayers.data.db.dao.ArtistDao
import com.quarefen.mediaplayers.data.db.dao.PlaylistDao
import com.quarefen.mediaplayers.data.db.dao.PlaylistSongDao
import com.quarefen.mediaplayers.data.db.dao.TrackDao
import com.quarefen.mediaplayers.data.db.entity.AlbumEntity
import com.quarefen.mediaplayers.data.db.entity.ArtistEntity
import com.quarefen.mediaplayers.data.db.entity.PlaylistEntity
import com.quarefen.mediaplayers.data.db.entity.PlaylistSongEntity
import com.quarefen.mediaplayers.data.db.entity.Track

/**
 * Room checks the stored schema against these entities on open, so any entity change needs the
 * version raised here; exportSchema false keeps no schema file.
 */
@Database(
    entities = [Track::class, AlbumEntity::class, ArtistEntity::class, PlaylistEntity::class, PlaylistSongEntity::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun trackDao(): TrackDao

    abstract fun playlistDao(): PlaylistDao

    abstract fun playlistSongDao(): PlaylistSongDao

    abstract fun artistDao(): ArtistDao

    abstract fun albumDao(): AlbumDao
}
