/*
 * Builds the folder list off the main thread and publishes it to folderLiveData. It reads every
 * track from the device library, marks each track's favourite flag from the playlist repository,
 * groups the tracks into folders, then sorts the folders by name on the main thread. An error goes
 * to serverErrorListener with an empty message and leaves folderLiveData unchanged.
 */
package com.quarefen.mediaplayers.ui.folder.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.Folder
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FolderViewModel(var context: Context, var playlistRepository: PlaylistRepository, dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel(dataManager, schedulerProvider) {
    var folderLiveData = MutableLiveData<List<Folder>>()
    fun loadData() {
        compositeDisposable.add(Single.fromCallable {
            MusicLibrary.fillDataForTracks(context).apply {
                this.values.forEach {
                    // One repository lookup per track, run on the background thread set by
                    // subscribeOn below.
                    it.isFav = playlistRepository.isFav(it.id)
                }
            }
        }.map {
            MusicLibrary.fillFolderList(it.values.toList())
        }.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            // Example: "/sdcard/Music" and "/storage/Alpha" sort as "Alpha" before "Music". A path
            // with no slash sorts by the whole path because lastIndexOf returns -1. The ordering
            // is case-sensitive, so "Zed" comes before "apps".
            it?.let {
                // sort by the last path segment (folder name)
                it.sortBy { it.folderPath.substring(it.folderPath.lastIndexOf("/") + 1) }
                folderLiveData.value = it
            }
        }, { serverErrorListener?.handleError("", it) }))
    }
}
