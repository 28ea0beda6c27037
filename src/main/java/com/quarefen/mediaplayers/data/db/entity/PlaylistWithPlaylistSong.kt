/*
 * Room relation result: a playlist row plus every playlistSong row whose playlistId equals its id.
 */
package com.quarefen.mediaplayers.data.db.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Playlist

data class PlaylistWithPlaylistSong (
    @Embedded val playlistEntity: PlaylistEntity,

    @Relation(
        parentColumn = "id",
        entityColumn = "playlistId"
    )
    val playlistSongEntity: List<PlaylistSongEntity>
){
    fun toPlaylistDTO(): Playlist {
        // Each join row becomes a DataItem of its songId; no matching rows give an empty list.
        return Playlist(this.playlistEntity.id, this.playlistEntity.playlistName, this.playlistSongEntity.map { DataItem(it.songId) })
    }
}
