/*
 * Formats counts and durations into display strings and builds DataItem objects from ASong. Each
 * Kotlin extension here has a plain-function twin under a different @JvmName, so Java callers can
 * pass the receiver as an ordinary argument.
 */
package com.quarefen.mediaplayers.utils.extension

import com.android.player.model.ASong
import com.android.player.utils.AppConstants
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.model.DataItem

fun formatTimeInMillisToString(millis: Int) = AppConstants.formatTimeInMillisToString(millis.toLong())

/**
 * Matches by exact, case-sensitive equality against the three reserved playlist names.
 */
fun String.isSystemPlaylist() =
    this in listOf(PlaylistRepository.FAVOURITE, PlaylistRepository.RECENTLY_PLAYED, PlaylistRepository.PLAYING)

fun Int.showNumberOfSong() = if (this == 1) "1 song" else "$this songs"

/**
 * Without the rename, this function and Int.showNumberOfSong would compile to the same static JVM
 * signature, showNumberOfSong(int), and clash.
 */
@JvmName("showNumberOfSongOf")
fun showNumberOfSong(number: Int) = number.showNumberOfSong()

fun showNumberOfAlbum(number: Int) = if (number == 1) "1 album" else "$number albums"

fun showMinute(minute: Int) = minute.toString()

/**
 * Durations are held as strings. A null or non-numeric one counts as 0, so "1000", null and "abc"
 * sum to 1000 ms.
 */
fun List<DataItem>.showTotalDuration() =
    AppConstants.formatTimeInMillisToString(sumOf { it.duration?.toLongOrNull() ?: 0L })

@JvmName("showTotalDurationOf")
fun showTotalDuration(list: List<DataItem>) = list.showTotalDuration()

/**
 * Arguments are positional, so their order must match DataItem's constructor. The playing flag is
 * read from isPlaying() once, at conversion.
 */
fun ASong.convertToDataItem() = DataItem(
    id, title, artistId, artistName, albumId, albumName, year, filePath, duration, trackNumber, size,
    numberOfSong, numberAlbum, firstYear, uriAlbum, uriArtist, imageGenre, isPlaying(), isFav
)
