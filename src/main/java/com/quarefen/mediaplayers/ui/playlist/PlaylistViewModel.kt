/*
 * Declares a view model that keeps a Context and a PlaylistRepository as reassignable properties,
 * and passes the DataManager and SchedulerProvider on to BaseViewModel's constructor without
 * storing them itself.
 */
package com.quarefen.mediaplayers.ui.playlist

import android.content.Context
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

class PlaylistViewModel(
    var context: Context,
    var playlistRepository: PlaylistRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(dataManager, schedulerProvider)
