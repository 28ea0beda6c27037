/*
 * Declares the storage operations for the playlistSong link table, where each row ties one song id
 * to one playlist id: a bulk insert that skips conflicts, ordered reads, membership counts and
 * deletes.
 */
package com.quarefen.mediaplayers.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarefen.mediaplayers.data.db.entity.PlaylistSongEntity

@Dao
interface PlaylistSongDao {
    /**
     * Ignored rows come back as -1 in the returned id list.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(songs: List<PlaylistSongEntity>): List<Long>

    @Query("SELECT * FROM playlistSong WHERE playlistId = :playlistId ORDER BY id")
    fun getSongs(playlistId: Long): List<PlaylistSongEntity>

    @Query("SELECT COUNT(*) FROM playlistSong WHERE playlistId = :playlistId AND songId = :songId")
    fun count(playlistId: Long, songId: Long): Int

    @Query("DELETE FROM playlistSong WHERE playlistId = :playlistId AND songId = :songId")
    fun delete(playlistId: Long, songId: Long)

    @Query("DELETE FROM playlistSong WHERE playlistId = :playlistId")
    fun deleteByPlaylist(playlistId: Long)
}
