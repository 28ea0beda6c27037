/*
 * Adds nothing beyond BaseViewModel, giving the policy fragment a typed view model to request.
 */
package com.quarefen.mediaplayers.ui.policy

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

class PolicyViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) : BaseViewModel(dataManager, schedulerProvider)
