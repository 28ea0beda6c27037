/*
 * Manages the system playlists (favourites, recently played, now playing) and user playlists on
 * top of the playlist and playlist-song stores. idOf returns the id for a name and creates the
 * playlist on first use, so many methods may insert a playlist row as a side effect. Methods
 * returning Single defer their work to subscription; the others run on the calling thread.
 */
package com.quarefen.mediaplayers.data.db.repository

import com.quarefen.mediaplayers.data.db.dao.PlaylistDao
import com.quarefen.mediaplayers.data.db.dao.PlaylistSongDao
import com.quarefen.mediaplayers.data.db.entity.PlaylistEntity
import com.quarefen.mediaplayers.data.db.entity.PlaylistSongEntity
import com.quarefen.mediaplayers.data.db.entity.PlaylistWithPlaylistSong
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Playlist
import io.reactivex.Single
import java.sql.Date

class PlaylistRepository(private val playlistDao: PlaylistDao, private val playlistSongDao: PlaylistSongDao) {
    val allFav: Single<List<DataItem>>
        get() = Single.fromCallable { songsOf(idOf(FAVOURITE)) }

    fun isFav(songId: Long) = playlistSongDao.count(idOf(FAVOURITE), songId) > 0

    fun insertSongToFav(songId: Long) = insertSongToPlaylist(idOf(FAVOURITE), songId)

    fun deleteSongFromFav(songId: Long) = removeSongFromPlaylistById(idOf(FAVOURITE), songId)

    fun getIdOfPlaylistPlaying(): Single<Long> = Single.fromCallable { idOf(PLAYING) }

    /**
     * Replaces the playlist's contents. The old rows are deleted first, then the new songs are
     * inserted in list order, which becomes their id order.
     */
    fun updatePlaylistPlaying(songs: List<DataItem>, playlistId: Long) {
        playlistSongDao.deleteByPlaylist(playlistId)
        playlistSongDao.insert(songs.map { PlaylistSongEntity(playlistId = playlistId, songId = it.id) })
    }

    fun getAllPlaylistPlaying(): Single<List<Playlist>> =
        Single.fromCallable { idOf(PLAYING).let { listOf(Playlist(it, PLAYING, songsOf(it))) } }

    fun deleteAllCurrentPlaylistPlaying() = playlistSongDao.deleteByPlaylist(idOf(PLAYING))

    fun deleteSongFromPlaying(songId: Long) = removeSongFromPlaylistById(idOf(PLAYING), songId)

    fun insertSongToPlaylistPlaying(songId: Long) = insertSongToPlaylist(idOf(PLAYING), songId)

    fun insertSongToPlaylistRecent(songId: Long) {
        val recentId = idOf(RECENTLY_PLAYED)
        // Removing and then re-adding gives the song a new, normally higher row id, which moves it
        // to the end. Example: recent holds A (id 1) and B (id 2). Playing A again stores A as id
        // 3, getSongs yields B, A, and playlistOf reverses that to A, B.
        removeSongFromPlaylistById(recentId, songId)
        insertSongToPlaylist(recentId, songId)
    }

    fun insertSongToPlaylist(playlistId: Long, songId: Long) {
        playlistSongDao.insert(listOf(PlaylistSongEntity(playlistId = playlistId, songId = songId)))
    }

    fun removeSongFromPlaylistById(playlistId: Long, songId: Long) = playlistSongDao.delete(playlistId, songId)

    fun getAllPlaylist(): Single<List<Playlist>> = Single.fromCallable {
        // Called only for its side effect: it makes sure the favourite and recently played
        // playlists exist before the list is read.
        idOf(FAVOURITE)
        idOf(RECENTLY_PLAYED)
        playlistDao.getAll().filter { it.playlistName != PLAYING }.map { playlistOf(it) }
    }

    fun deletePlaylist(playlistId: Long) {
        // Song rows are deleted first, so no link rows are left pointing at the deleted playlist
        // id.
        playlistSongDao.deleteByPlaylist(playlistId)
        playlistDao.delete(playlistId)
    }

    fun checkPlaylistNameExist(name: String): Single<Boolean> = Single.fromCallable { playlistDao.getIdByName(name) != null }

    fun insertPlaylistName(name: String): Single<Long> = Single.fromCallable { insertPlaylist(name) }

    fun updatePlaylistName(playlistId: Long, name: String): Single<Int> =
        Single.fromCallable { playlistDao.updateName(playlistId, name) }

    fun insertPlaylistSong(playlistId: Long, songs: List<DataItem>): Single<List<Long>> = Single.fromCallable {
        playlistSongDao.insert(songs.map { PlaylistSongEntity(playlistId = playlistId, songId = it.id) })
    }

    private fun insertPlaylist(name: String) =
        playlistDao.insert(PlaylistEntity(playlistName = name, lastVisitedAt = Date(System.currentTimeMillis())))

    /**
     * Locks on the companion object, which every instance shares, so two threads cannot both miss
     * a name and insert it twice through this class.
     */
    private fun idOf(name: String) = synchronized(Companion) { playlistDao.getIdByName(name) ?: insertPlaylist(name) }

    /**
     * Each DataItem is built from the song id alone.
     */
    private fun songsOf(playlistId: Long) = playlistSongDao.getSongs(playlistId).map { DataItem(it.songId) }

    private fun playlistOf(entity: PlaylistEntity) =
        PlaylistWithPlaylistSong(entity, playlistSongDao.getSongs(entity.id)).toPlaylistDTO().apply {
            // Recently played is stored oldest first, so it is reversed to show the newest first.
            if (playlistName == RECENTLY_PLAYED) songs = songs?.reversed()
        }

    companion object {
        const val FAVOURITE = "my_fav"
        const val RECENTLY_PLAYED = "recently_played"
        const val PLAYING = "playing"
    }
}
