/*
 * Builds the home screen's item list by combining up to 10 featured tracks from the local music
 * library with recent data from the media repository, and publishes the list through
 * mediaLiveData. The two sources are zipped, so a list is emitted only after both succeed; if
 * either fails, the error goes to the base class's error listener instead. The work runs on a new
 * thread and the result is delivered on the main thread.
 */
package com.quarefen.mediaplayers.ui.home

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.MediaRepository
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.Ads
import com.quarefen.mediaplayers.data.model.ArtistDetail
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.RecentList
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class HomeViewModel(
    var context: Context,
    var playlistRepository: PlaylistRepository,
    var mediaRepository: MediaRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {

    /**
     * Holds items of mixed types that the UI must tell apart: a RecentList, then an Ads, then an
     * ArtistDetail only when one was added.
     */
    var mediaLiveData = MutableLiveData<List<Any>>()

    fun loadData() {
        // The subscription is registered with the base class's compositeDisposable.
        compositeDisposable.add(
            Single.zip(
                Single.fromCallable { MusicLibrary.getFeatureTracks(context, 10) },
                mediaRepository.getRecentData(),
                BiFunction<List<DataItem>, RecentList, List<Any>> { featureTracks, recentList ->
                    val result = arrayListOf<Any>()
                    // Item order is fixed: recent list at index 0, the ad placeholder at index 1,
                    // the featured section at index 2.
                    result.add(recentList)
                    result.add(Ads(""))
                    // Featured tracks are added only when the returned list is a MutableList at
                    // runtime; otherwise the result has just two items.
                    if (featureTracks is MutableList<DataItem>) {
                        result.add(ArtistDetail(featureTracks, 1))
                    }
                    result
                }
            )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        mediaLiveData.value = it
                    },
                    {
                        // The error is passed with an empty message; when no listener is set,
                        // nothing handles it.
                        serverErrorListener?.handleError("", it)
                    }
                )
        )
    }


}
