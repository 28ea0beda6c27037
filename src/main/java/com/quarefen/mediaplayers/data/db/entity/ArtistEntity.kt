/*
 * Room row recording an artist with a last-visited time, keyed by a generated id distinct from
 * artistId.
 */
package com.quarefen.mediaplayers.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quarefen.mediaplayers.data.model.Artist
import java.sql.Date

@Entity(tableName = "artist_view")
data class ArtistEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Long? = null,
    @ColumnInfo(name = "artist_id")
    var artistId: Long?,
    @ColumnInfo(name = "artist_name")
    var artistName: String?,
    @ColumnInfo(name = "artist_url")
    var artistUrl: String?,
    @ColumnInfo(name = "last_visitedat")
    var lastVisitedAt: Date,
) {

    /**
     * Keeps only artistId, name and url; the row id and lastVisitedAt are dropped from the Artist.
     */
    fun toArtistDTO(): Artist = Artist(this.artistId, this.artistName, this.artistUrl)
}
