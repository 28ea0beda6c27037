/*
 * Validates a playlist name and either inserts a new playlist or renames an existing one through
 * PlaylistRepository. The outcome is reported as an Int code on statusLiveData. The same blank,
 * reserved-name and existing-name checks run in both modes, and stream errors go to
 * serverErrorListener.
 */
package com.quarefen.mediaplayers.customview.dialog

import androidx.lifecycle.MutableLiveData
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.utils.extension.backgroundThreadProcess
import com.quarefen.mediaplayers.utils.extension.isSystemPlaylist
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider
import io.reactivex.Single

class PlaylistCreatingViewModel(val playlistRepository: PlaylistRepository,
                                dataManager: DataManager,
                                schedulerProvider: SchedulerProvider) : BaseViewModel(dataManager, schedulerProvider) {

    var statusLiveData: MutableLiveData<Int> = MutableLiveData()

    fun savePlaylist(playlistName: String, type: Int, playlistId: Long?) {
        when {
            playlistName.isBlank() -> statusLiveData.value = PLAYLIST_NAME_EMPTY
            playlistName.isSystemPlaylist() -> statusLiveData.value = PLAYLIST_NAME_EXIST

            else -> {
                // -1 marks a playlist name that already exists
                val single = playlistRepository.checkPlaylistNameExist(playlistName).flatMap {
                    when {
                        // The existence check runs first for renames too, so renaming to a name
                        // the repository reports as taken gives PLAYLIST_NAME_EXIST.
                        it -> Single.just(-1L)
                        // A rename happens only when type is RENAME_PLAYLIST and an id is given;
                        // any other combination creates a playlist. For example, type 1 with id 5
                        // and an unused name calls updatePlaylistName(5, name), and its Int result
                        // is widened to Long.
                        type == PlaylistCreatingDialogFragment.CREATE_PLAYLIST || playlistId == null -> playlistRepository.insertPlaylistName(
                            playlistName
                        )
                        else -> playlistRepository.updatePlaylistName(playlistId, playlistName).map { it.toLong() }
                    }
                }

                compositeDisposable.add(backgroundThreadProcess(single).subscribe({
                    it?.apply {
                        // Every emitted value other than -1L, whether a new row id or the update's
                        // result, is reported as success.
                        when (this) {
                            -1L -> statusLiveData.value = PLAYLIST_NAME_EXIST
                            else -> statusLiveData.value = PLAYLIST_NAME_INSERT_SUCCESS
                        }
                    }
                }, {
                    serverErrorListener?.apply {
                        handleError("", it)
                    }
                }))
            }
        }
    }

    companion object {
        const val PLAYLIST_NAME_EMPTY = 0
        const val PLAYLIST_NAME_EXIST = 1
        const val PLAYLIST_NAME_INSERT_SUCCESS = 2
    }
}
