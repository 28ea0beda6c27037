/*
 * Loads artists and their songs off the main thread and publishes the results through LiveData.
 * loadData fills each artist's song count, album count and cover URI from MusicLibrary on a new
 * thread, then posts the list sorted by artist name to artistLiveData. getAllSongByArtistId posts
 * one artist's songs sorted by title to artistActionLiveData, paired with the caller's type code.
 * Every subscription is added to compositeDisposable, and load failures go to serverErrorListener
 * when one is set.
 */
package com.quarefen.mediaplayers.ui.artist.list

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

class ArtistListViewModel(
    var context: Context,
    val mediaRepository: MediaRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(
    dataManager,
    schedulerProvider
) {
    var artistLiveData = MutableLiveData<List<DataItem>>()
    /**
     * The first value is the type passed to getAllSongByArtistId, returned unchanged so the
     * observer can tell which request the songs answer.
     */
    var artistActionLiveData = MutableLiveData<Pair<Int, List<DataItem>>>()

    fun loadData() {
        compositeDisposable.add(
            Single.fromCallable {
                // Counts fall back to 0 when a lookup returns null; an artist with no song list
                // gets numberOfSong 0. The map changes and returns the same artist objects it
                // receives.
                MusicLibrary.fillDataForArtist(context).values.map { artist ->
                    artist.numberOfSong = (MusicLibrary.getSongListFromArtistId(
                        context,
                        artist.id
                    )?.size) ?: 0
                    artist.numberOfAlbum = (MusicLibrary.getAlbumListFromArtistId(
                        context,
                        artist.id
                    )?.size) ?: 0
                    // Cover art comes from the first album of the artist that has one
                    artist.uriAlbum = MusicLibrary.getAlbumListFromArtistId(context, artist.id)
                        ?.firstOrNull { it.uriAlbum != null }?.uriAlbum
                    artist
                }
            }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    list?.let {
                        // Setting value directly works because observeOn moved delivery to the
                        // main thread, which LiveData.setValue requires.
                        artistLiveData.value = list.sortedBy { it.artistName }
                    }
                }, { error ->
                    serverErrorListener?.handleError("", error)
                })
        )
    }

    fun getAllSongByArtistId(artistId: Long, type: Int) {
        compositeDisposable.add(
            Single.fromCallable {
                // If this returns null, nothing is posted and no error is reported.
                MusicLibrary.getSongListFromArtistId(context, artistId)
            }.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ list ->
                    list?.let {
                        artistActionLiveData.value = Pair(type, list.sortedBy { it.title })
                    }
                }, { error ->
                    serverErrorListener?.handleError("", error)
                })
        )
    }

    /**
     * Stores the visit through the repository on a new thread.
     */
    fun updateArtistVisitedAt(item: DataItem) {
        compositeDisposable.add(
            mediaRepository.updateVisitedAtOfArtist(item)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                // Result and errors are ignored
                .subscribe({

                }, {

                })
        )
    }
}
