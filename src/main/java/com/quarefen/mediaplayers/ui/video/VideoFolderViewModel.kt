/*
 * Loads device videos for the UI and publishes the results through LiveData. Each load is read on
 * a new thread, moved to the main thread, and added to compositeDisposable. loadData groups every
 * video by its folder and posts the folders, each holding its own videos. getVideoListInFolder
 * posts the videos of a single path. Any error goes to serverErrorListener, if one is set, with an
 * empty message.
 */
package com.quarefen.mediaplayers.ui.video

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.local.MusicLibrary
import com.quarefen.mediaplayers.data.model.Folder
import com.quarefen.mediaplayers.data.model.Video
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * List of Video folder view model
 *
 * @property context
 * @constructor Define data
 */
class VideoFolderViewModel(var context: Context, dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel(dataManager, schedulerProvider) {
    /**
     * Set only by loadData, on the main thread.
     */
    var folderLiveData = MutableLiveData<List<Folder>>()
    /**
     * Set only by getVideoListInFolder; each call replaces the previous list.
     */
    var videoListLiveData = MutableLiveData<List<Video>>()

    fun loadData(){
        compositeDisposable.add(
             Single.fromCallable {
                 // Every video is read here, with no folder path given.
                 MusicLibrary.fillDataForVideos(context = context)
             }.map { list -> list.groupBy { video ->
                video.folder
            }.mapNotNull { map ->
                 val folder = map.key
                 // This writes the grouped videos into the Folder object itself. For example, two
                 // videos in folder A and one with no folder give a single A holding two videos,
                 // because the null-key group is dropped by mapNotNull.
                 folder?.videos = map.value
                 folder
             }
             }
                 .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {  list ->
                        folderLiveData.value = list
                    },
                    { throwable ->
                        serverErrorListener?.handleError(
                            "",
                            throwable
                        )
                    }
                )
        )
    }

    fun getVideoListInFolder(folderPath: String){
        compositeDisposable.add(
            Single.fromCallable {
                // The folderPath is passed on so that only the videos of that folder are returned.
                MusicLibrary.fillDataForVideos(context = context, folderPath)
            }
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {  list ->
                        videoListLiveData.value = list
                    },
                    { throwable ->
                        serverErrorListener?.handleError(
                            "",
                            throwable
                        )
                    }
                )
        )
    }
}
