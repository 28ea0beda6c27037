/*
 * Validates a new playlist name and, in one reactive chain, creates the playlist and adds the
 * given songs to it. It can also add songs to an existing playlist by id. Results reach the UI
 * only through statusLiveData, as one of the three companion codes, while stream errors go to the
 * base class's serverErrorListener. Each subscription is added to the base class's
 * compositeDisposable.
 */
package com.quarefen.mediaplayers.customview.dialog

import androidx.lifecycle.MutableLiveData
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.utils.extension.backgroundThreadProcess
import com.quarefen.mediaplayers.utils.extension.isSystemPlaylist
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider
import io.reactivex.Single

class PlaylistAddingViewModel(val playlistRepository: PlaylistRepository,
                              dataManager: DataManager,
                              schedulerProvider: SchedulerProvider) : BaseViewModel(dataManager, schedulerProvider) {

    var statusLiveData: MutableLiveData<Int> = MutableLiveData()

    fun savePlaylist(playlistName: String, songs: ArrayList<DataItem>) {
        // Blank and reserved names are rejected right away, so the repository is only queried for
        // a name that passes both checks.
        when {
            playlistName.isBlank() -> statusLiveData.value = PLAYLIST_NAME_EMPTY
            playlistName.isSystemPlaylist() -> statusLiveData.value = PLAYLIST_NAME_EXIST

            else -> {
                // -1 marks a playlist name that already exists
                val single =
                    playlistRepository.checkPlaylistNameExist(playlistName).flatMap { isExist ->
                        if (isExist) Single.just(-1L) else playlistRepository.insertPlaylistName(
                            playlistName
                        )
                    }.flatMap {
                        // The sentinel is wrapped in a list so both branches emit the same type,
                        // which means a taken name skips song insertion entirely.
                        if (it == -1L) Single.just(listOf(-1L)) else playlistRepository.insertPlaylistSong(
                            it, songs
                        )
                    }

                compositeDisposable.add(backgroundThreadProcess(single).subscribe({
                    it?.apply {
                        when {
                            // Any -1 in the emitted list, whether it is the sentinel or comes back
                            // from the song insert, is reported as a name clash.
                            contains(-1L)-> statusLiveData.value = PLAYLIST_NAME_EXIST
                            else -> statusLiveData.value = SONG_INSERT_TO_PLAYLIST_SUCCESS
                        }
                    }
                }, {
                    // If no listener is set, the error is not surfaced anywhere.
                    serverErrorListener?.apply {
                        handleError("", it)
                    }
                }))
            }
        }
    }

    /**
     * Skips all name checks because the playlist already exists, and posts success only when the
     * insert emits a non-null list.
     */
    fun insertSongToPlaylist(playlistId: Long, songs: ArrayList<DataItem>) {
        compositeDisposable.add(
            backgroundThreadProcess(
                playlistRepository.insertPlaylistSong(playlistId, songs))
                .subscribe({
                    it?.apply {
                        statusLiveData.value = SONG_INSERT_TO_PLAYLIST_SUCCESS
                    }
                }, {
                    serverErrorListener?.apply {
                        handleError("", it)
                    }
                }))
    }

    companion object {
        const val PLAYLIST_NAME_EMPTY = 0
        const val PLAYLIST_NAME_EXIST = 1
        const val SONG_INSERT_TO_PLAYLIST_SUCCESS = 2
    }
}
