/*
 * Builds each screen and dialog ViewModel on request by matching the requested class and calling
 * the right constructor with dependencies this factory received by injection. ViewModelProvider
 * calls create only when its store holds no model for that key, so a model is built once per
 * owner. Most models take the data manager and scheduler provider. Screens that list or load media
 * also take the context and a playlist or media repository.
 */
package com.quarefen.mediaplayers.di.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quarefen.mediaplayers.base.viewmodel.BaseViewModel
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingViewModel
import com.quarefen.mediaplayers.customview.dialog.PlaylistCreatingViewModel
import com.quarefen.mediaplayers.customview.dialog.SleepTimerViewModel
import com.quarefen.mediaplayers.data.DataManager
import com.quarefen.mediaplayers.data.db.repository.MediaRepository
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository
import com.quarefen.mediaplayers.data.db.repository.TrackRepository
import com.quarefen.mediaplayers.ui.about.AboutViewModel
import com.quarefen.mediaplayers.ui.album.detail.AlbumDetailViewModel
import com.quarefen.mediaplayers.ui.album.list.AlbumListViewModel
import com.quarefen.mediaplayers.ui.artist.detail.ArtistDetailViewModel
import com.quarefen.mediaplayers.ui.artist.list.ArtistListViewModel
import com.quarefen.mediaplayers.ui.folder.list.FolderViewModel
import com.quarefen.mediaplayers.ui.genre.detail.GenreDetailViewModel
import com.quarefen.mediaplayers.ui.genre.list.GenreListViewModel
import com.quarefen.mediaplayers.ui.home.HomeViewModel
import com.quarefen.mediaplayers.ui.main.MainPlayersViewModel
import com.quarefen.mediaplayers.ui.players.PlayersViewModel
import com.quarefen.mediaplayers.ui.playing.PlayingSongViewModel
import com.quarefen.mediaplayers.ui.playlist.PlaylistViewModel
import com.quarefen.mediaplayers.ui.playlist.detail.PlaylistDetailViewModel
import com.quarefen.mediaplayers.ui.policy.PolicyViewModel
import com.quarefen.mediaplayers.ui.song.SongViewModel
import com.quarefen.mediaplayers.ui.splash.SplashViewModel
import com.quarefen.mediaplayers.ui.video.VideoFolderViewModel
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single factory per singleton scope, so all models it builds share the same context, data
 * manager, scheduler provider and repositories.
 */
@Singleton
class ViewModelProviderFactory @Inject constructor(
    private val context: Context,
    private val dataManager: DataManager,
    private val schedulerProvider: SchedulerProvider,
    trackRepository: TrackRepository,
    private val playlistRepository: PlaylistRepository,
    private val mediaRepository: MediaRepository
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T = when (modelClass) {
        MainPlayersViewModel::class.java -> MainPlayersViewModel(context, playlistRepository, dataManager, schedulerProvider)
        // BaseViewModel can be requested directly and needs only the data manager and scheduler
        // provider, like the six models after it.
        BaseViewModel::class.java -> BaseViewModel(dataManager, schedulerProvider)
        SplashViewModel::class.java -> SplashViewModel(dataManager, schedulerProvider)
        PlayersViewModel::class.java -> PlayersViewModel(dataManager, schedulerProvider)
        PlayingSongViewModel::class.java -> PlayingSongViewModel(dataManager, schedulerProvider)
        PolicyViewModel::class.java -> PolicyViewModel(dataManager, schedulerProvider)
        AboutViewModel::class.java -> AboutViewModel(dataManager, schedulerProvider)
        SleepTimerViewModel::class.java -> SleepTimerViewModel(dataManager, schedulerProvider)
        // This branch and the five after it all get the context plus the playlist repository.
        SongViewModel::class.java -> SongViewModel(context, playlistRepository, dataManager, schedulerProvider)
        AlbumDetailViewModel::class.java -> AlbumDetailViewModel(context, playlistRepository, dataManager, schedulerProvider)
        ArtistDetailViewModel::class.java -> ArtistDetailViewModel(context, playlistRepository, dataManager, schedulerProvider)
        GenreDetailViewModel::class.java -> GenreDetailViewModel(context, playlistRepository, dataManager, schedulerProvider)
        FolderViewModel::class.java -> FolderViewModel(context, playlistRepository, dataManager, schedulerProvider)
        PlaylistViewModel::class.java -> PlaylistViewModel(context, playlistRepository, dataManager, schedulerProvider)
        // Album list, artist list and playlist detail use the media repository instead of the
        // playlist one.
        AlbumListViewModel::class.java -> AlbumListViewModel(context, mediaRepository, dataManager, schedulerProvider)
        ArtistListViewModel::class.java -> ArtistListViewModel(context, mediaRepository, dataManager, schedulerProvider)
        PlaylistDetailViewModel::class.java -> PlaylistDetailViewModel(context, mediaRepository, dataManager, schedulerProvider)
        // Home is the only model given both repositories.
        HomeViewModel::class.java -> HomeViewModel(context, playlistRepository, mediaRepository, dataManager, schedulerProvider)
        // Genre list and video folder get the context but no repository.
        GenreListViewModel::class.java -> GenreListViewModel(context, dataManager, schedulerProvider)
        VideoFolderViewModel::class.java -> VideoFolderViewModel(context, dataManager, schedulerProvider)
        // The two playlist dialogs get the playlist repository but no context.
        PlaylistAddingViewModel::class.java -> PlaylistAddingViewModel(playlistRepository, dataManager, schedulerProvider)
        // A new ViewModel needs its own branch above else, or requesting it throws at runtime.
        PlaylistCreatingViewModel::class.java -> PlaylistCreatingViewModel(playlistRepository, dataManager, schedulerProvider)
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
