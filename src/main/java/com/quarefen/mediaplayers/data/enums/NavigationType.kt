/*
 * Enumerates the sections and actions a navigation choice can select.
 */
package com.quarefen.mediaplayers.data.enums

enum class NavigationType {
    PLAYING, SONG, VIDEO, ALBUM, ARTIST, GENRE, MY_PLAYLIST, FOLDER, FAVOURITE,
    EQUALIZER, SLEEP_TIMER, PRIVACY_POLICY, RATE_ME, ABOUT
}
