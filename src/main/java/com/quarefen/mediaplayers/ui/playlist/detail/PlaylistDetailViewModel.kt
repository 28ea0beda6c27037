/*
 * Loads a playlist's songs from the media repository on a new thread and delivers them on the main
 * thread, publishing a title-sorted list through LiveData and storing the result on the playlist
 * itself. The subscription is kept in the base class's composite disposable, and failures go to
 * the error listener with an empty message.
 */
package com.quarefen.mediaplayers.ui.playlist.detail

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.MediaRepository
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.Playlist
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlaylistDetailViewModel(
  context: Context,
  val mediaRepository: MediaRepository,
  dataManager: DataManager,
  schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider) {
  var songFromPlaylistLiveData = MutableLiveData<List<DataItem>>()
  var context: Context = context

  fun loadData(playlist: Playlist) {
    compositeDisposable.add(
        mediaRepository.getSongInPlaylist(context, playlist.id).subscribeOn(
            Schedulers.newThread()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { result ->
              result?.let {
                // Only the LiveData copy is sorted; playlist.songs keeps the repository order.
                songFromPlaylistLiveData.value = result.sortedBy { it.title }
              }
              playlist.songs = result
            },
            {
              serverErrorListener?.handleError("", it)
            }
        ))
  }
}
