package com.quarefen.mediaplayers.ui.splash

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

/**
 * Splash screen view model
 */
class SplashViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel(dataManager, schedulerProvider) {

}
