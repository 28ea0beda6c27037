/*
 * Room DAO for the TRACK table: it inserts, updates and deletes tracks, deletes rows by song_id,
 * and reads all rows as an RxJava Single.
 */
package com.quarefen.mediaplayers.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.quarefen.mediaplayers.data.db.entity.Track
import io.reactivex.Single

@Dao
abstract class TrackDao {
    /**
     * A row with the same primary key is replaced; the Single emits the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(track: Track): Single<Long>

    /**
     * This uses the default conflict strategy, so a key clash aborts the insert.
     */
    @Insert
    abstract fun insert(tracks: List<@JvmWildcard Track>)

    @Delete
    abstract fun delete(track: Track)

    @Update
    abstract fun update(track: Track)

    @Query("DELETE FROM TRACK WHERE song_id = :id")
    abstract fun deleteRecentTrack(id: Int)

    @Query("SELECT * FROM TRACK")
    abstract fun getAllRecentTrack(): Single<List<Track>>
}
