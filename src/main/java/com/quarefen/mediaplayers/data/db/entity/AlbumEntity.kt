/*
 * Room row recording an album with a last-visited time, keyed by a generated id distinct from
 * albumId.
 */
package com.quarefen.mediaplayers.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quarefen.mediaplayers.data.model.Album
import java.sql.Date

@Entity(tableName = "album_view")
data class AlbumEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    @ColumnInfo(name = "album_id")
    var albumId: Long?,
    @ColumnInfo(name = "album_name")
    var albumName: String?,
    @ColumnInfo(name = "album_url")
    var albumUrl: String?,
    @ColumnInfo(name = "last_visitedat")
    var lastVisitedAt: Date,
){
    /**
     * Keeps only albumId, name and url; the row id and lastVisitedAt are dropped from the Album.
     */
    fun toAlbumDTO(): Album =  Album(this.albumId, this.albumName,  this.albumUrl)
}
