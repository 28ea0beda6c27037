/*
 * Watches the sleep-timer work ID published by the activity's view model and observes that work's
 * state through WorkManager. When the work reaches SUCCEEDED, it pauses playback through the
 * activity, unregisters its inner observer and asks the view model to cancel all work.
 */
package com.quarefen.mediaplayers.ui.main

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager

import java.util.UUID

internal class MainPlayersActivitySleepTimerObserver(private val activity: MainPlayersActivity) : Observer<UUID?> {
    override fun onChanged(uuid: UUID?) {
        // A null ID is ignored.
        uuid?.let {
            val workInfoLiveData = WorkManager
                .getInstance(activity)
                .getWorkInfoByIdLiveData(it)
            // observeForever is not tied to a lifecycle, so this observer stays registered until
            // it removes itself on SUCCEEDED.
            workInfoLiveData.observeForever(object : Observer<WorkInfo> {
                    override fun onChanged(workInfo: WorkInfo?) {
                        if (workInfo?.state == WorkInfo.State.SUCCEEDED) {

                            activity.pauseWhenSetting()

                            //The job was finished
                            //Now we delete this work
                            workInfoLiveData.removeObserver(this)

                            activity.viewModel.clearWorkManager()
                        }
                    }

                })
        }
    }
}
