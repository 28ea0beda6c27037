/*
 * Loads one album's songs on a new background thread, flags each song's favourite state from the
 * playlist repository, then switches to the main thread to publish them sorted by title in
 * songFromAlbumLiveData; failures go to serverErrorListener, and the subscription is added to
 * compositeDisposable.
 */
package com.quarefen.mediaplayers.ui.album.detail

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AlbumDetailViewModel(
    var context: Context,
    var playlistRepository: PlaylistRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    var songFromAlbumLiveData = MutableLiveData<List<DataItem>>()

    fun loadData(albumId: Long) {
        compositeDisposable.add(
            Single.fromCallable {
                MusicLibrary.getSongListFromAlbumId(context, albumId)?.apply {
                    this.forEach {
                        // Runs on the background thread with one repository lookup per song, so
                        // the flags are set before the list reaches observers.
                        it.isFav = playlistRepository.isFav(it.id)
                    }
                }
            }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    it?.let {
                        // The sorted copy, e.g. titles "b","a" become "a","b", is set with value,
                        // which needs the main thread that observeOn provides.
                        songFromAlbumLiveData.value = it.sortedBy { it.title }
                    }
                }, {
                    serverErrorListener?.handleError("", it)
                })
        )

    }
}
