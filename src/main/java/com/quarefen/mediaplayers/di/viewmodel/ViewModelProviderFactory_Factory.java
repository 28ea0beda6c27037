/*
 * Builds a ViewModelProviderFactory from six dependencies: a Context, a DataManager, a
 * SchedulerProvider, and the track, playlist and media repositories. The instance form stores one
 * Provider per dependency and, on get, passes them to the static provideInstance, which resolves
 * each provider and calls the constructor. newViewModelProviderFactory does the same construction
 * from values the caller has already resolved, and create is a static shorthand for the
 * constructor. Nothing is cached here, so each get yields a new ViewModelProviderFactory.
 */
package com.quarefen.mediaplayers.di.viewmodel;

import android.content.Context;

import com.quarefen.mediaplayers.data.DataManager;
import com.quarefen.mediaplayers.data.db.repository.MediaRepository;
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository;
import com.quarefen.mediaplayers.data.db.repository.TrackRepository;
import com.quarefen.mediaplayers.utils.rx.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewModelProviderFactory_Factory implements Factory<ViewModelProviderFactory> {
  // Each Provider field stays unresolved, so its dependency is obtained only when get runs, and
  // again on every call.
  private final Provider<Context> contextProvider;

  private final Provider<DataManager> dataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TrackRepository> trackRepositoryProvider;

  private final Provider<PlaylistRepository> playlistRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  public ViewModelProviderFactory_Factory(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.trackRepositoryProvider = trackRepositoryProvider;
    this.playlistRepositoryProvider = playlistRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public ViewModelProviderFactory get() {
    return provideInstance(contextProvider, dataManagerProvider, schedulerProvider, trackRepositoryProvider, playlistRepositoryProvider, mediaRepositoryProvider);
  }

  public static ViewModelProviderFactory provideInstance(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    // Each of the six providers is called exactly once per build, in argument order, and the
    // results go positionally into the constructor. Any change to the constructor's parameter list
    // must be mirrored here and in newViewModelProviderFactory.
    return new ViewModelProviderFactory(contextProvider.get(), dataManagerProvider.get(), schedulerProvider.get(), trackRepositoryProvider.get(), playlistRepositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static ViewModelProviderFactory_Factory create(Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<TrackRepository> trackRepositoryProvider,
      Provider<PlaylistRepository> playlistRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new ViewModelProviderFactory_Factory(contextProvider, dataManagerProvider, schedulerProvider, trackRepositoryProvider, playlistRepositoryProvider, mediaRepositoryProvider);
  }

  public static ViewModelProviderFactory newViewModelProviderFactory(Context context,
      DataManager dataManager, SchedulerProvider schedulerProvider,
      TrackRepository trackRepository, PlaylistRepository playlistRepository,
      MediaRepository mediaRepository) {
    // Unlike provideInstance, this takes ready instances, so the caller decides where each one
    // comes from and no Provider is consulted.
    return new ViewModelProviderFactory(context, dataManager, schedulerProvider, trackRepository, playlistRepository, mediaRepository);
  }
}
