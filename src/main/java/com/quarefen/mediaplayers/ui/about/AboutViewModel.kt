/*
 * About-screen view model that only forwards its data manager and scheduler provider to
 * BaseViewModel.
 */
package com.quarefen.mediaplayers.ui.about

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

class AboutViewModel (
	dataManager: DataManager,
	schedulerProvider: SchedulerProvider
	): BaseViewModel(dataManager, schedulerProvider) {
}
