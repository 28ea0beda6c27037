/*
 * Loads the songs of one genre on a new background thread, sets each song's favourite flag from
 * the playlist repository, then switches to the main thread and publishes the list sorted by title
 * to songFromGenreLiveData. Failures go to the base class's error listener instead.
 */
package com.quarefen.mediaplayers.ui.genre.detail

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

class GenreDetailViewModel(
    var context: Context,
    var playlistRepository: PlaylistRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {
    var songFromGenreLiveData: MutableLiveData<List<DataItem>> = MutableLiveData()

    /**
     * Each call adds its own subscription to compositeDisposable, so overlapping calls set the
     * LiveData in whatever order they finish.
     */
    fun loadData(genreId: Long) {
        compositeDisposable.add(
            Single.fromCallable {
                val songList = MusicLibrary.getSongListFromGenreId(context, genreId)
                // One isFav lookup per song runs here on the background thread, so the flags are
                // set before the list reaches the main thread.
                songList?.forEach { it.isFav = playlistRepository.isFav(it.id) }
                return@fromCallable songList
            }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // sortedBy returns a new list ordered by title, for example titles B, A, C
                    // become A, B, C.
                    it?.let { songList ->
                        songFromGenreLiveData.value = songList.sortedBy { item -> item.title }
                    }
                }, {
                    // The error is forwarded with an empty message, and nothing happens if no
                    // listener is set.
                    serverErrorListener?.handleError("", it)
                })
        )
    }

}
