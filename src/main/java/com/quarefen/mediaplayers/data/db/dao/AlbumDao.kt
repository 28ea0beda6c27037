/*
 * Room DAO for album_view: insert rows, stamp a new last_visitedat by album id, and read rows with
 * the latest visit first, up to a limit.
 */
package com.quarefen.mediaplayers.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quarefen.mediaplayers.data.db.entity.AlbumEntity
import java.sql.Date

@Dao
interface AlbumDao {
    @Insert
    fun insert(album: AlbumEntity)

    @Query("UPDATE album_view SET last_visitedat = :visitedAt WHERE album_id = :albumId")
    fun updateVisitedAt(albumId: Long?, visitedAt: Date): Int

    @Query("SELECT * FROM album_view ORDER BY last_visitedat DESC LIMIT :limit")
    fun getRecent(limit: Int): List<AlbumEntity>
}
