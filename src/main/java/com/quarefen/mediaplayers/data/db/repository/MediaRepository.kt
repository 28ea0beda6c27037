/*
 * Combines the artist, album and playlist stores into Rx sources for the recent-items view, visit
 * tracking and playlist contents. Each body is deferred inside Single or Completable, so the DAO
 * calls run only when subscribed, on the subscriber's scheduler.
 */
package com.quarefen.mediaplayers.data.db.repository

import android.content.Context
import com.quarefen.mediaplayers.data.db.dao.AlbumDao
import com.quarefen.mediaplayers.data.db.dao.ArtistDao
import com.quarefen.mediaplayers.data.db.dao.PlaylistDao
import com.quarefen.mediaplayers.data.db.dao.PlaylistSongDao
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.RecentList
import com.quarefen.mediaplayers.utils.extension.isSystemPlaylist
import io.reactivex.Completable
import io.reactivex.Single

class MediaRepository(
    private val artistDao: ArtistDao,
    private val albumDao: AlbumDao,
    private val playlistDao: PlaylistDao,
    private val playlistSongDao: PlaylistSongDao
) {
    fun getRecentData(): Single<RecentList> = Single.fromCallable {
        // Playlists arrive sorted by last visit, and system playlists are dropped before the first
        // 10 are taken, so hidden ones never use up a slot.
        RecentList(
            playlistDao.getAll().filter { !it.playlistName.isSystemPlaylist() }.take(RECENT_LIMIT).map { it.toPlaylistDTO() },
            albumDao.getRecent(RECENT_LIMIT).map { it.toAlbumDTO() },
            artistDao.getRecent(RECENT_LIMIT).map { it.toArtistDTO() }
        )
    }

    fun updateVisitedAtOfAlbum(item: DataItem): Completable = Completable.fromAction {
        val album = item.toAlbumEntity()
        // Updates the visit time when the album is already stored. A count of 0 means no row
        // matched, so the album is inserted instead.
        if (albumDao.updateVisitedAt(album.albumId, album.lastVisitedAt) == 0) albumDao.insert(album)
    }

    fun updateVisitedAtOfArtist(item: DataItem): Completable = Completable.fromAction {
        val artist = item.toArtistEntity()
        if (artistDao.updateVisitedAt(artist.artistId, artist.lastVisitedAt) == 0) artistDao.insert(artist)
    }

    fun getSongInPlaylist(context: Context, playlistId: Long): Single<List<DataItem>> = Single.fromCallable {
        // Looks up the favourite playlist without creating it; when it does not exist, every song
        // gets isFav set to false.
        val favId = playlistDao.getIdByName(PlaylistRepository.FAVOURITE)
        // Songs that the music library cannot resolve are dropped, so the result may be shorter
        // than the stored list.
        playlistSongDao.getSongs(playlistId).mapNotNull { MusicLibrary.getTrackItemFromId(context, it.songId) }
            .onEach { it.isFav = favId != null && playlistSongDao.count(favId, it.id) > 0 }
    }

    companion object {
        private const val RECENT_LIMIT = 10
    }
}
