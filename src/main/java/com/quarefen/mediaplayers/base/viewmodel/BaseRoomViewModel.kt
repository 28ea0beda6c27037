/*
 * Loads playlists from PlaylistRepository and publishes them through three LiveData fields, and
 * hands playlist and favourite edits to the repository through ioThread. getAllPlaylist is the
 * only method here that sets those fields: it rebuilds each playlist's songs from MusicLibrary and
 * splits the result into the favourite playlist, the recently played playlist and all remaining
 * non-system playlists.
 */
package com.quarefen.mediaplayers.base.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.utils.extension.backgroundThreadProcess
import com.quarefen.mediaplayers.utils.extension.ioThread
import com.quarefen.mediaplayers.utils.extension.isSystemPlaylist
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

abstract class BaseRoomViewModel(
    val context: Context,
    val playlistRepository: PlaylistRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {
    val recentlyPlayedLiveData = MutableLiveData<Playlist>()
    val favLiveData = MutableLiveData<Playlist>()
    val playlistNormalLiveData = MutableLiveData<List<Playlist>>()

    fun getAllPlaylist() {
        compositeDisposable.add(playlistRepository.getAllPlaylist().map { playlists ->
            playlists.onEach { playlist ->
                playlist.songs = playlist.songs?.mapNotNull { song ->
                    MusicLibrary.getTrackItemFromId(context, song.id)?.apply { isFav = playlistRepository.isFav(id) }
                }
            }
        }.backgroundThreadProcess().subscribe({ playlists ->
            favLiveData.value = playlists.find { it.playlistName == PlaylistRepository.FAVOURITE }
            recentlyPlayedLiveData.value = playlists.find { it.playlistName == PlaylistRepository.RECENTLY_PLAYED }
            playlistNormalLiveData.value = playlists.filter { !it.playlistName.isSystemPlaylist() }
        }, {
            serverErrorListener?.handleError("", it)
        }))
    }

    fun deletePlaylist(playlist: Playlist) = ioThread { playlistRepository.deletePlaylist(playlist.id) }

    fun actionWithPlaylist(playlistId: Long, songId: Long, isContained: Boolean) = ioThread {
        if (isContained) playlistRepository.insertSongToPlaylist(playlistId, songId)
        else playlistRepository.removeSongFromPlaylistById(playlistId, songId)
    }

    fun addFavToSong(songId: Long) = ioThread { playlistRepository.insertSongToFav(songId) }

    fun removeFavFromSong(songId: Long) = ioThread { playlistRepository.deleteSongFromFav(songId) }
}
