/*
 * Holds shared constants and helpers that read a media file's duration with MediaMetadataRetriever
 * and turn a duration in milliseconds into zero-padded text. getDuration returns milliseconds,
 * which either formatter accepts. The two formatters use the same minute and second arithmetic and
 * differ only in what they put before the minutes.
 */
package com.android.player.utils

import android.media.MediaMetadataRetriever

import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.util.HashMap

import kotlin.math.abs

object AppConstants {

    const val AUDIO_TYPE = 3

    const val SONG_LIST_KEY = "SONG_LIST_KEY"

    // Get duration of media file
    fun getDuration(mediaUrl: String): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(mediaUrl, HashMap<String, String>())
            return mediaMetadataRetriever.extractMetadata(
                MediaMetadataRetriever.METADATA_KEY_DURATION
            ).toLong()
        } finally {
            // This runs in finally, so the retriever is released even when setDataSource or
            // parsing the duration throws.
            mediaMetadataRetriever.release()
        }
    }

    // Formats a duration in milliseconds as mm:ss
    fun formatTimeInMillisToString(timeInMillis: Long): String {
        var finalTimerString = "00:00"
        // A negative duration returns "00:00" straight away.
        if (timeInMillis < 0) {
            return finalTimerString
        }
        var millis = timeInMillis
        var operator = ""
        if (millis < 0) {
            millis = abs(millis)
            operator = "-"
        }
        // Convert total duration into time
        val minutes = millis / (1000 * 60)
        // Minutes are not capped at 60, so 125000 ms gives 2 min 5 s ("02:05") and 3725000 ms
        // gives "62:05".
        val seconds = millis % (1000 * 60) / 1000
        val stringBuilder = StringBuilder(20)
        if (minutes >= 0 && seconds >= 0) {
            stringBuilder.append(operator)
                .append(String.format("%02d", minutes))
                .append(String.format(":%02d", seconds))
        }
        return try {
            finalTimerString = stringBuilder.toString()
                .toByteArray(charset("UTF-8")).toString(Charset.forName("UTF-8"))
            finalTimerString
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            finalTimerString
        }
    }

    // Formats a duration in milliseconds as 00:mm:ss
    fun formatTimeVip(timeInMillis: Long): String {
        var finalTimerString = "00:00:00"
        if (timeInMillis < 0) {
            return finalTimerString
        }
        var millis = timeInMillis
        // This fixed prefix fills the hours position, so 125000 ms becomes "00:02:05" and 3725000
        // ms becomes "00:62:05", because minutes are never carried into hours.
        var operator = "00:"
        if (millis < 0) {
            millis = abs(millis)
            operator = "-"
        }
        // Convert total duration into time
        val minutes = millis / (1000 * 60)
        val seconds = millis % (1000 * 60) / 1000
        val stringBuilder = StringBuilder(20)
        if (minutes >= 0 && seconds >= 0) {
            stringBuilder.append(operator)
                .append(String.format("%02d", minutes))
                .append(String.format(":%02d", seconds))
        }
        return try {
            finalTimerString = stringBuilder.toString()
                .toByteArray(charset("UTF-8")).toString(Charset.forName("UTF-8"))
            finalTimerString
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            finalTimerString
        }
    }
}
