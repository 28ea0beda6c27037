/*
 * Extends the shared audio view model with main-screen state: the navigation menu, the sleep-timer
 * work ID and a recent-data change flag. loadData first calls the base class's recent-track load,
 * then publishes a fixed menu whose titles come from string resources. createWorkManager schedules
 * a unique delayed SleepingWork and publishes its ID for the activity to observe; a timer of zero
 * cancels work instead. savePlayingTrack stores the current song's progress and loop mode through
 * the data manager.
 */
package com.quarefen.mediaplayers.ui.main

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.android.player.model.LoopType
import com.android.player.model.PlayingTrack
import com.quarefen.mediaplayers.R
import com.quarefen.mediaplayers.base.viewmodel.BaseAudioViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.enums.NavigationType
import com.quarefen.mediaplayers.data.model.DataItem
import com.quarefen.mediaplayers.data.model.NavigationMenuChild
import com.quarefen.mediaplayers.data.model.NavigationMenuParent
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider

import java.util.UUID
import java.util.concurrent.TimeUnit

class MainPlayersViewModel(
    context: Context,
    playlistRepository: PlaylistRepository,
    dataManager: DataManager,
    schedulerProvider: SchedulerProvider
) : BaseAudioViewModel(context, playlistRepository, dataManager, schedulerProvider) {

    /**
     * Two groups: the first has eight media sections, the second five tool and app-info entries.
     */
    var navigationMenuLiveData = MutableLiveData<List<NavigationMenuParent>>()
    /**
     * Set only when a sleep timer is scheduled; observers use it to look up that work's state.
     */
    var workManagerIdLiveData = MutableLiveData<UUID>()
    /**
     * Only ever set to true, so observers react to each set rather than to a change in value.
     */
    var recentDataChangeLiveData = MutableLiveData<Boolean>()

    fun loadData() {
        // Called before the menu is built.
        loadRecentTrackFromDataBase()
        // Assigning value directly means loadData must run on the main thread; titles are resolved
        // through context on each call.
        navigationMenuLiveData.value = listOf(
            NavigationMenuParent(
                listOf(
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_playing,
                        title = context.getString(R.string.main_navigation_playing),
                        type = NavigationType.PLAYING
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_all_tracks,
                        title = context.getString(R.string.main_navigation_song),
                        type = NavigationType.SONG
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_video,
                        title = context.getString(R.string.main_navigation_video),
                        type = NavigationType.VIDEO
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_album,
                        title = context.getString(R.string.main_navigation_album),
                        type = NavigationType.ALBUM
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_artist,
                        title = context.getString(R.string.main_navigation_artist),
                        type = NavigationType.ARTIST
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_genre,
                        title = context.getString(R.string.main_navigation_genre),
                        type = NavigationType.GENRE
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_playlist,
                        title = context.getString(R.string.main_navigation_my_playlist),
                        type = NavigationType.MY_PLAYLIST
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_folder,
                        title = context.getString(R.string.main_navigation_folder),
                        type = NavigationType.FOLDER
                    ),
                )
            ),
            NavigationMenuParent(
                listOf(
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_equalizer,
                        title = context.getString(R.string.main_navigation_equalizer),
                        type = NavigationType.EQUALIZER
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_sleep,
                        title = context.getString(R.string.main_navigation_sleep_timer),
                        type = NavigationType.SLEEP_TIMER
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_policy,
                        title = context.getString(R.string.main_navigation_privacy_policy),
                        type = NavigationType.PRIVACY_POLICY
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_rating,
                        title = context.getString(R.string.main_navigation_rate_me),
                        type = NavigationType.RATE_ME
                    ),
                    NavigationMenuChild(
                        resLogoId = R.drawable.ic_nav_about,
                        title = context.getString(R.string.main_navigation_about),
                        type = NavigationType.ABOUT
                    )
                )
            )
        )
    }

    /**
     * A null song saves nothing.
     */
    fun savePlayingTrack(currentSong: DataItem?) {
        currentSong?.let {
            dataManager.putPlayingTrack(
                PlayingTrack(
                    songId = it.id,
                    currentProgress = currentProgress.value ?: 0,
                    maxProgress = maxProgress.value ?: 0,
                    loopType = loopModeLiveData.value ?: LoopType.LOOP_ALL
                )
            )
        }
    }

    /**
     * timer is in minutes; for example, 30 makes the work finish 30 minutes after it is enqueued,
     * and 0 cancels work instead.
     */
    fun createWorkManager(timer: Int) {
        if (timer != 0) {
            val sleepWork: OneTimeWorkRequest =
                OneTimeWorkRequestBuilder<SleepingWork>()
                    .setInitialDelay(timer.toLong(), TimeUnit.MINUTES)
                    .build()

            // The unique name is the class's simple name, so at most one sleep timer is pending
            // under it.
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    SleepingWork::class.java.simpleName,
                    ExistingWorkPolicy.REPLACE, // a pending sleep work is cancelled and replaced by the new one
                    sleepWork
                )

            // The ID is published after enqueueing so the activity's observer can watch this
            // request's state; this also must run on the main thread.
            workManagerIdLiveData.value = sleepWork.id
        } else {
            // A zero timer cancels every job, not only the sleep timer.
            clearWorkManager()
        }
    }

    fun clearWorkManager() {
        // cancelAllWork cancels all of this app's WorkManager work; the activity's observer also
        // calls this once the sleep work has succeeded.
        WorkManager.getInstance(context).cancelAllWork()
    }

    fun notifyRecentDataChange() {
        recentDataChangeLiveData.value = true
    }

    /**
     * WorkManager's default factory creates this worker from its class through this two-argument
     * constructor; its SUCCEEDED state after the delay is what triggers the pause.
     */
    class SleepingWork(context: Context, workerParams: WorkerParameters) :
        Worker(context, workerParams) {

        // Only signals that the sleep delay has elapsed
        override fun doWork(): Result {
            return Result.success()
        }
    }

}
