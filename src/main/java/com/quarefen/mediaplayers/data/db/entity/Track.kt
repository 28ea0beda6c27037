/*
 * Room row storing one song id under its own generated key.
 */
package com.quarefen.mediaplayers.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.quarefen.mediaplayers.data.model.DataItem

@Entity(tableName = "track")
data class Track(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    @ColumnInfo(name = "song_id")
    var songId: Long,
){
    /**
     * Only songId passes to the DataItem; the row id is dropped.
     */
    fun toDataItem() = DataItem(songId)
}
