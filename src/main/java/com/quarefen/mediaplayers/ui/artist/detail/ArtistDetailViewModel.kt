/*
 * Builds the model for an artist detail screen: the artist's albums with song counts and the
 * artist's songs with favourite flags, combined into a list of typed sections for LiveData.
 * loadData zips two blocking MusicLibrary queries. It then turns the resulting pair into at most
 * one album section followed by one song section. getAllSongByAlbumId separately posts an action
 * type with one album's songs sorted by title. Work runs on a new thread and results are set on
 * the main thread.
 */
package com.quarefen.mediaplayers.ui.artist.detail

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.ArtistDetail
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class ArtistDetailViewModel(
    var context: Context,
    var playlistRepository: PlaylistRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    var dataFromArtistLiveData = MutableLiveData<List<ArtistDetail>>()
    var albumActionLiveData = MutableLiveData<Pair<Int, List<DataItem>>>()

    fun loadData(artistId: Long) {
        // zip subscribes to the two callables in order on the same new thread, so album counting
        // finishes before the favourite lookups start. If either callable returns null, RxJava 2
        // raises an error and the error handler runs instead of the success callback.
        compositeDisposable.add(
            Single.zip(
                Single.fromCallable {
                    val albumList: ArrayList<DataItem>? =
                        MusicLibrary.getAlbumListFromArtistId(context, artistId)

                    albumList?.forEach {
                        val songList = MusicLibrary.getSongListFromAlbumId(context, it.id)
                        // Each album's count comes from a second query per album; a null song list
                        // counts as 0.
                        it.numberOfSong = songList?.size ?: 0
                    }
                    return@fromCallable albumList
                },
                Single.fromCallable {
                    val songList: ArrayList<DataItem>? =
                        MusicLibrary.getSongListFromArtistId(context, artistId)

                    songList?.forEach {
                        // One repository lookup per song, done here off the main thread.
                        it.isFav = playlistRepository.isFav(it.id)
                    }

                    return@fromCallable songList
                },
                BiFunction { albumList: ArrayList<DataItem>,
                             songList: ArrayList<DataItem> ->
                    return@BiFunction Pair<ArrayList<DataItem>, ArrayList<DataItem>>(
                        albumList,
                        songList
                    )
                })
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ pair ->
                    if (pair != null) {
                        // Example: an artist with 2 albums and 5 songs yields [album section type
                        // 0, song section type 1]. With no albums it yields only the song section.
                        val arrayDataItem = ArrayList<ArtistDetail>()
                        // type 0: album section, type 1: song section
                        if (pair.first != null && pair.first.isNotEmpty()) {
                            arrayDataItem.add(
                                ArtistDetail(
                                    pair.first,
                                    0
                                )
                            )
                        }
                        // The song section is added even when its list is empty, so the published
                        // list always has at least one entry.
                        arrayDataItem.add(
                            ArtistDetail(
                                pair.second,
                                1
                            )
                        )
                        dataFromArtistLiveData.value = arrayDataItem
                    }
                },
                    {
                        // Errors from either query, including a null result, reach the listener
                        // only if one is set.
                        serverErrorListener?.handleError("", it)
                    })
        )
    }

    fun getAllSongByAlbumId(albumId: Long, type: Int) {
        compositeDisposable.add(
            Single.fromCallable {
                MusicLibrary.getSongListFromAlbumId(context, albumId)
            }
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        // Echoes the caller's type unchanged, paired with the album's songs sorted
                        // ascending by title.
                        albumActionLiveData.value = Pair(type, it.sortedBy { it.title })
                    }
                },
                    {
                        serverErrorListener?.handleError("", it)
                    })
        )
    }
}
