/*
 * Defines a view model with no members of its own, handing both dependencies to BaseViewModel.
 */
package com.quarefen.mediaplayers.ui.players

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

/**
 * Without val or var, these parameters are not properties here; only BaseViewModel can keep them.
 */
class PlayersViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel(dataManager, schedulerProvider)
