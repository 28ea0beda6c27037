/*
 * Connects a sleep-timer dialog to stored settings: loadData copies the saved timer from
 * dataManager into sleepTimerLiveData for observers, while setTimer only writes a new value back
 * and leaves the LiveData unchanged.
 */
package com.quarefen.mediaplayers.customview.dialog

import androidx.lifecycle.MutableLiveData

import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

class SleepTimerViewModel(dataManager: DataManager, schedulerProvider: SchedulerProvider) :
    BaseViewModel(dataManager, schedulerProvider) {

    var sleepTimerLiveData = MutableLiveData<Int>()

    fun loadData() {
        sleepTimerLiveData.value = dataManager.getSleepTimer()
    }

    fun setTimer(timer: Int) {
        dataManager.putSleepTimer(timer)
    }
}
