/*
 * Room row for a named playlist with a last-visited time; its generated id is what playlistSong
 * rows point to through playlistId.
 */
package com.quarefen.mediaplayers.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quarefen.mediaplayers.data.model.Playlist
import java.sql.Date

@Entity(tableName = "playlist_list_view")
data class PlaylistEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "playlist_name")
    var playlistName : String,
    @ColumnInfo(name = "last_visitedat")
    var lastVisitedAt: Date,
){
    /**
     * Maps id and name only; lastVisitedAt is dropped.
     */
    fun toPlaylistDTO(): Playlist =  Playlist(id, playlistName)
}
