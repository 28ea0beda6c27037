/*
 * Loads the device's tracks together with the favourites from the playlist repository, sets each
 * track's favourite and selection flags, and publishes the list through a LiveData for a screen to
 * observe. Both loaders zip a blocking library scan with the favourites query on a new thread,
 * then apply the result on the main thread. songSearch is the shared master list that search
 * filters, and neither loader clears it before appending.
 */
package com.quarefen.mediaplayers.ui.song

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
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class SongViewModel(
    var context: Context,
    var playlistRepository: PlaylistRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) :
    BaseViewModel(dataManager, schedulerProvider) {
    /**
     * Receives either the whole songSearch list or a filtered copy produced by search.
     */
    var songSearchLiveData = MutableLiveData<List<DataItem>>()
    /**
     * Search always filters this list rather than the current LiveData value, so each query starts
     * again from every loaded track.
     */
    var songSearch = arrayListOf<DataItem>()

    /**
     * Shows every library track sorted by title. A null listSongSelected leaves every track
     * unselected.
     */
    fun loadData(listSongSelected: List<DataItem>?) {
        compositeDisposable.add(
            Single.zip(
                Single.fromCallable { MusicLibrary.fillDataForTracks(context) },
                playlistRepository.allFav,
                BiFunction { dataForTrack: HashMap<Long, DataItem>, allFav: List<DataItem> ->
                    Pair(dataForTrack, allFav)
                }
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it == null) {
                        return@subscribe
                    }
                    // The map returned by fillDataForTracks is ignored, and tracks are read from
                    // MusicLibrary.dataItemsForTracks instead.
                    val (_, fav) = it
                    songSearch.addAll(MusicLibrary.dataItemsForTracks.values.sortedBy { it.title })
                    songSearch.forEach {
                        // Matching is by id, so a track is a favourite when any favourite row
                        // shares its id.
                        it.isFav = fav.any { f -> f.id == it.id }
                        it.isSelected = listSongSelected?.any { s -> s.id == it.id } ?: false
                    }
                    songSearchLiveData.value = songSearch
                }, {
                    // A failure in either the scan or the favourites query reaches the error
                    // listener with an empty message, if a listener is set.
                    serverErrorListener?.handleError("", it)
                })
        )
    }

    /**
     * Loads only the tracks in listSongSelected and returns early on null or empty input.
     * isSelected is left unchanged here.
     */
    fun loadDataItemOfSong(listSongSelected: List<DataItem>?) {
        if (listSongSelected == null || listSongSelected.isEmpty()) {
            return
        }

        compositeDisposable.add(
            Single.zip(
                Single.fromCallable { MusicLibrary.fillDataForTracks(context) },
                playlistRepository.allFav,
                BiFunction { dataForTrack: HashMap<Long, DataItem>, allFav: List<DataItem> ->
                    Pair(dataForTrack, allFav)
                }
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it == null) {
                        return@subscribe
                    }
                    val (_, fav) = it
                    // Uses contains, which relies on DataItem equality rather than the id
                    // comparisons used elsewhere.
                    songSearch.addAll(MusicLibrary.dataItemsForTracks.values.filter {
                        listSongSelected?.contains(
                            it
                        ) ?: false
                    })
                    songSearch.forEach {
                        it.isFav = fav.any { f -> f.id == it.id }
                    }
                    songSearchLiveData.value = songSearch
                }, {
                    serverErrorListener?.handleError("", it)
                })
        )
    }

    /**
     * Matches titles case-insensitively by substring in the default locale, so "lo" matches
     * "Hello". Tracks with a null title never match, and whitespace-only text restores the full
     * list.
     */
    fun search(searchText: String) {
        if (searchText.trim().isNotBlank()) {
            songSearchLiveData.value = songSearch.filter {
                it.title?.lowercase(Locale.getDefault())?.contains(searchText.lowercase(Locale.getDefault())) ?: false
            }
        } else {
            songSearchLiveData.value = songSearch
        }
    }
}
