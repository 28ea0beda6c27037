/*
 * Declares the storage operations for artist visit records in the artist_view table: adding a
 * record, stamping a new visit time on it, and reading the most recently visited ones.
 */
package com.quarefen.mediaplayers.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quarefen.mediaplayers.data.db.entity.ArtistEntity
import java.sql.Date

@Dao
interface ArtistDao {
    @Insert
    fun insert(artist: ArtistEntity)

    @Query("UPDATE artist_view SET last_visitedat = :visitedAt WHERE artist_id = :artistId")
    fun updateVisitedAt(artistId: Long?, visitedAt: Date): Int

    @Query("SELECT * FROM artist_view ORDER BY last_visitedat DESC LIMIT :limit")
    fun getRecent(limit: Int): List<ArtistEntity>
}
