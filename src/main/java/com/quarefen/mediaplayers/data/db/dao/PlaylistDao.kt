/*
 * Declares the storage operations for playlists in playlist_list_view: insert returning the new
 * id, lookup of an id by exact name, listing by last visit, renaming and deleting by id.
 */
package com.quarefen.mediaplayers.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.quarefen.mediaplayers.data.db.entity.PlaylistEntity

@Dao
interface PlaylistDao {
    @Insert
    fun insert(playlist: PlaylistEntity): Long

    @Query("SELECT id FROM playlist_list_view WHERE playlist_name = :name LIMIT 1")
    fun getIdByName(name: String): Long?

    @Query("SELECT * FROM playlist_list_view ORDER BY last_visitedat DESC")
    fun getAll(): List<PlaylistEntity>

    @Query("UPDATE playlist_list_view SET playlist_name = :name WHERE id = :id")
    fun updateName(id: Long, name: String): Int

    @Query("DELETE FROM playlist_list_view WHERE id = :id")
    fun delete(id: Long)
}
