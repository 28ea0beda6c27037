package com.quarefen.mediaplayers.data.db.entity

import com.quarefen.mediaplayers.data.model.DataItem

data class Track(
    var id: Long = 0,
    var songId: Long,
){
    fun toDataItem() = DataItem(songId)
}
