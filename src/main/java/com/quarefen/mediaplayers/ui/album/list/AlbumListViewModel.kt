/*
 * Loads the album catalogue and one album's songs off the main thread, and publishes the results
 * through LiveData. loadData fills albums from MusicLibrary, counts each album's songs, then posts
 * the album list sorted by name to albumLiveData. getAllSongByAlbumId posts an action code paired
 * with that album's songs to albumActionLiveData. Every chain runs on a fresh thread, delivers on
 * the main thread and is added to compositeDisposable.
 */
package com.quarefen.mediaplayers.ui.album.list

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.MediaRepository
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AlbumListViewModel(
    var context: Context,
    val mediaRepository: MediaRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    companion object {
        /**
         * Action codes meant for getAllSongByAlbumId, which hands back whatever int it receives,
         * unchecked, as the first element of the pair.
         */
        const val TYPE_PLAY_ALL = 0
        const val TYPE_ADD_TO_PLAYING = 1
        const val TYPE_ADD_TO_PLAYLIST = 2
    }

    var albumActionLiveData = MutableLiveData<Pair<Int, List<DataItem>>>()
    var albumLiveData = MutableLiveData<List<DataItem>>()

    fun loadData() {
        compositeDisposable.add(
            Single.fromCallable {
                MusicLibrary.fillDataForAlbums(context)

            }.map {
                val albums = it.values

                albums.forEach {
                    val songList = MusicLibrary.getSongListFromAlbumId(context, it.id)
                    // A null song list counts as 0, so such an album shows zero songs rather than
                    // failing.
                    it.numberOfSong = songList?.size ?: 0
                }

                return@map albums
            }
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {

                        // Publishes from MusicLibrary.dataItemsForAlbums rather than from the
                        // emitted albums, sorted ascending by albumName. Setting value directly is
                        // allowed here because observeOn moved delivery to the main thread.
                        albumLiveData.value =
                            MusicLibrary.dataItemsForAlbums.values.sortedBy { it.albumName }
                    }
                },
                    {
                        // If no listener is set, the failure is dropped. In RxJava 2 a null
                        // returned from the callable also arrives here as an error.
                        serverErrorListener?.handleError("", it)
                    })
        )
    }

    fun getAllSongByAlbumId(albumId: Long, action: Int) {
        compositeDisposable.add(
            Single.fromCallable {
                MusicLibrary.getSongListFromAlbumId(context, albumId)
            }
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        // Pairs the caller's action with the album's songs sorted ascending by
                        // title.
                        albumActionLiveData.value = Pair(action, it.sortedBy { it.title })
                    }
                },
                    {
                        serverErrorListener?.handleError("", it)
                    })
        )
    }

    fun updateAlbumVisitedAt(item: DataItem) {
        compositeDisposable.add(
            mediaRepository.updateVisitedAtOfAlbum(item)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                },
                    {

                    })
        )
    }
}
