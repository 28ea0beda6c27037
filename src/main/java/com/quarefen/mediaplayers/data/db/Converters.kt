/*
 * Lets Room store java.sql.Date as epoch milliseconds; null stays null in both directions.
 */
package com.quarefen.mediaplayers.data.db

import androidx.room.TypeConverter
import java.sql.Date

class Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?): Date? = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? = date?.time
}
