/*
 * Join row linking one playlist id to one song id.
 */
package com.quarefen.mediaplayers.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index on the pair keeps the same song from appearing twice in one playlist.
 */
@Entity(tableName = "playlistSong",
    indices = [
        Index(value = ["playlistId", "songId"], unique = true)
    ])
data class PlaylistSongEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "playlistId")
    var playlistId: Long,
    @ColumnInfo(name = "songId")
    var songId: Long

)
