/*
 * Builds the application-wide dependency graph and hands Android components their dependencies.
 * The nested Builder collects the Application, fills in default modules and calls the private
 * constructor, which runs initialize once to wire every provider. inject(MainApp) gives the app
 * three dispatching injectors, one each for activities, fragments and services. Each dispatching
 * injector maps a concrete class to a provider of a per-type subcomponent builder. When asked to
 * inject an instance, it gets a fresh builder, seeds it with the instance, builds a subcomponent
 * and calls inject. Every subcomponent reads the outer fields, so all activities, fragments and
 * dialogs share one cached ViewModelProviderFactory.
 */
package com.quarefen.mediaplayers.di.component;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.quarefen.mediaplayers.application.MainApp;
import com.quarefen.mediaplayers.application.MainApp_MembersInjector;
import com.quarefen.mediaplayers.base.dialog.BaseConfirmDialog;
import com.quarefen.mediaplayers.base.dialog.BaseDialog_MembersInjector;
import com.quarefen.mediaplayers.base.ui.BaseActivity_MembersInjector;
import com.quarefen.mediaplayers.base.ui.BaseFragment_MembersInjector;
import com.quarefen.mediaplayers.customview.dialog.PlaylistAddingDialogFragment;
import com.quarefen.mediaplayers.customview.dialog.PlaylistCreatingDialogFragment;
import com.quarefen.mediaplayers.customview.dialog.SleepTimerDialogFragment;
import com.quarefen.mediaplayers.data.AppDataManager;
import com.quarefen.mediaplayers.data.AppDataManager_Factory;
import com.quarefen.mediaplayers.data.DataManager;
import com.quarefen.mediaplayers.data.db.AppDatabase;
import com.quarefen.mediaplayers.data.db.repository.MediaRepository_Factory;
import com.quarefen.mediaplayers.data.db.repository.PlaylistRepository_Factory;
import com.quarefen.mediaplayers.data.db.repository.TrackRepository_Factory;
import com.quarefen.mediaplayers.data.local.AppPreferencesHelper_Factory;
import com.quarefen.mediaplayers.data.local.PreferencesHelper;
import com.quarefen.mediaplayers.data.network.ApiHelper;
import com.quarefen.mediaplayers.data.network.AppApiHelper;
import com.quarefen.mediaplayers.data.network.AppApiHelper_Factory;
import com.quarefen.mediaplayers.data.network.header.ApiHeader;
import com.quarefen.mediaplayers.data.network.header.ApiHeader_Factory;
import com.quarefen.mediaplayers.data.network.header.AuthHeader;
import com.quarefen.mediaplayers.di.builder.ActivityBuilder_BindMainPlayersActivity;
import com.quarefen.mediaplayers.di.builder.ActivityBuilder_BindMainPlayersActivity.MainPlayersActivitySubcomponent;
import com.quarefen.mediaplayers.di.builder.DialogFragmentBuilder_BindBaseConfirmDialog;
import com.quarefen.mediaplayers.di.builder.DialogFragmentBuilder_BindBaseConfirmDialog.BaseConfirmDialogSubcomponent;
import com.quarefen.mediaplayers.di.builder.DialogFragmentBuilder_BindPlaylistAddingDialogFragment;
import com.quarefen.mediaplayers.di.builder.DialogFragmentBuilder_BindPlaylistAddingDialogFragment.PlaylistAddingDialogFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.DialogFragmentBuilder_BindPlaylistCreatingDialogFragment;
import com.quarefen.mediaplayers.di.builder.DialogFragmentBuilder_BindPlaylistCreatingDialogFragment.PlaylistCreatingDialogFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.DialogFragmentBuilder_BindSleepTimerDialogFragment;
import com.quarefen.mediaplayers.di.builder.DialogFragmentBuilder_BindSleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindAboutFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindAboutFragment.AboutFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindAlbumDetailFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindAlbumDetailFragment.AlbumDetailFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindAlbumFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindAlbumFragment.AlbumListFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindArtistDetailFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindArtistDetailFragment.ArtistDetailFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindArtistListFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindArtistListFragment.ArtistListFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindFolderDetailFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindFolderDetailFragment.FolderDetailFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindFolderListFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindFolderListFragment.FolderListFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindGenreDetailFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindGenreDetailFragment.GenreDetailFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindGenreListFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindGenreListFragment.GenreListFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindHomeFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindHomeFragment.HomeFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPlayersFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPlayersFragment.PlayersFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPlayingSongFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPlayingSongFragment.PlayingSongFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPlaylistDetailFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPlaylistDetailFragment.PlaylistDetailFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPlaylistFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPlaylistFragment.PlaylistFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPolicyFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindPolicyFragment.PolicyFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindSongFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindSongFragment.SongFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindSplashFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindVideoFolderFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindVideoFolderFragment.VideoFolderFragmentSubcomponent;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindVideoPlayerFragment;
import com.quarefen.mediaplayers.di.builder.FragmentBuilder_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent;
import com.quarefen.mediaplayers.di.module.AppModule;
import com.quarefen.mediaplayers.di.module.AppModule_ProvideApiHelperFactory;
import com.quarefen.mediaplayers.di.module.AppModule_ProvideAuthHeaderFactory;
import com.quarefen.mediaplayers.di.module.AppModule_ProvideContextFactory;
import com.quarefen.mediaplayers.di.module.AppModule_ProvideDataManagerFactory;
import com.quarefen.mediaplayers.di.module.AppModule_ProvideGsonFactory;
import com.quarefen.mediaplayers.di.module.AppModule_ProvidePreferenceNameFactory;
import com.quarefen.mediaplayers.di.module.AppModule_ProvidePreferencesHelperFactory;
import com.quarefen.mediaplayers.di.module.AppModule_ProvideSchedulerProviderFactory;
import com.quarefen.mediaplayers.di.module.DatabaseModule;
import com.quarefen.mediaplayers.di.module.DatabaseModule_ProvideAlbumDaoFactory;
import com.quarefen.mediaplayers.di.module.DatabaseModule_ProvideAppDatabaseFactory;
import com.quarefen.mediaplayers.di.module.DatabaseModule_ProvideArtistDaoFactory;
import com.quarefen.mediaplayers.di.module.DatabaseModule_ProvidePlaylistDaoFactory;
import com.quarefen.mediaplayers.di.module.DatabaseModule_ProvidePlaylistSongDaoFactory;
import com.quarefen.mediaplayers.di.module.DatabaseModule_ProvideTrackDaoFactory;
import com.quarefen.mediaplayers.di.viewmodel.ViewModelProviderFactory;
import com.quarefen.mediaplayers.di.viewmodel.ViewModelProviderFactory_Factory;
import com.quarefen.mediaplayers.ui.about.AboutFragment;
import com.quarefen.mediaplayers.ui.album.detail.AlbumDetailFragment;
import com.quarefen.mediaplayers.ui.album.list.AlbumListFragment;
import com.quarefen.mediaplayers.ui.artist.detail.ArtistDetailFragment;
import com.quarefen.mediaplayers.ui.artist.list.ArtistListFragment;
import com.quarefen.mediaplayers.ui.folder.detail.FolderDetailFragment;
import com.quarefen.mediaplayers.ui.folder.list.FolderListFragment;
import com.quarefen.mediaplayers.ui.genre.detail.GenreDetailFragment;
import com.quarefen.mediaplayers.ui.genre.list.GenreListFragment;
import com.quarefen.mediaplayers.ui.home.HomeFragment;
import com.quarefen.mediaplayers.ui.main.MainPlayersActivity;
import com.quarefen.mediaplayers.ui.players.PlayersFragment;
import com.quarefen.mediaplayers.ui.playing.PlayingSongFragment;
import com.quarefen.mediaplayers.ui.playlist.PlaylistFragment;
import com.quarefen.mediaplayers.ui.playlist.detail.PlaylistDetailFragment;
import com.quarefen.mediaplayers.ui.policy.PolicyFragment;
import com.quarefen.mediaplayers.ui.song.SongFragment;
import com.quarefen.mediaplayers.ui.splash.SplashFragment;
import com.quarefen.mediaplayers.ui.video.folder.VideoFolderFragment;
import com.quarefen.mediaplayers.ui.video.player.VideoPlayerFragment;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * The raw (Provider) casts in the injector maps put typed builder providers into maps whose value
 * type uses a different generic signature, so unchecked and rawtypes warnings are suppressed for
 * the whole class.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppComponent implements AppComponent {
  // This provider is the only entry in the activity map. Each get returns a new builder, so seeds
  // from two activity injections never meet in one builder object.
  private Provider<MainPlayersActivitySubcomponent.Builder> mainPlayersActivitySubcomponentBuilderProvider;

  // This is the first of the 19 screen-fragment builder providers. Each is stored under its
  // fragment class in getMapOfClassOfAndProviderOfFactoryOf2, and a provider left out of that map
  // can never be reached.
  private Provider<SplashFragmentSubcomponent.Builder> splashFragmentSubcomponentBuilderProvider;

  private Provider<PlayersFragmentSubcomponent.Builder> playersFragmentSubcomponentBuilderProvider;

  private Provider<SongFragmentSubcomponent.Builder> songFragmentSubcomponentBuilderProvider;

  private Provider<AlbumListFragmentSubcomponent.Builder> albumListFragmentSubcomponentBuilderProvider;

  private Provider<AlbumDetailFragmentSubcomponent.Builder> albumDetailFragmentSubcomponentBuilderProvider;

  private Provider<ArtistListFragmentSubcomponent.Builder> artistListFragmentSubcomponentBuilderProvider;

  private Provider<ArtistDetailFragmentSubcomponent.Builder> artistDetailFragmentSubcomponentBuilderProvider;

  private Provider<FolderListFragmentSubcomponent.Builder> folderListFragmentSubcomponentBuilderProvider;

  private Provider<FolderDetailFragmentSubcomponent.Builder> folderDetailFragmentSubcomponentBuilderProvider;

  // Like the other fragment entries, this provider is unscoped. Every injection of a
  // PlayingSongFragment builds a new subcomponent, and the only thing shared between them is the
  // outer component's fields.
  private Provider<PlayingSongFragmentSubcomponent.Builder> playingSongFragmentSubcomponentBuilderProvider;

  private Provider<VideoFolderFragmentSubcomponent.Builder> videoFolderFragmentSubcomponentBuilderProvider;

  private Provider<VideoPlayerFragmentSubcomponent.Builder> videoPlayerFragmentSubcomponentBuilderProvider;

  private Provider<PlaylistFragmentSubcomponent.Builder> playlistFragmentSubcomponentBuilderProvider;

  private Provider<GenreListFragmentSubcomponent.Builder> genreListFragmentSubcomponentBuilderProvider;

  private Provider<GenreDetailFragmentSubcomponent.Builder> genreDetailFragmentSubcomponentBuilderProvider;

  private Provider<PolicyFragmentSubcomponent.Builder> policyFragmentSubcomponentBuilderProvider;

  private Provider<AboutFragmentSubcomponent.Builder> aboutFragmentSubcomponentBuilderProvider;

  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentSubcomponentBuilderProvider;

  private Provider<PlaylistDetailFragmentSubcomponent.Builder> playlistDetailFragmentSubcomponentBuilderProvider;

  // The four dialog builder providers, from this one through the sleep timer one, go in the same
  // Fragment-keyed map as the screens. Their subcomponents inject only the view-model factory,
  // with no child fragment injector.
  private Provider<BaseConfirmDialogSubcomponent.Builder> baseConfirmDialogSubcomponentBuilderProvider;

  private Provider<PlaylistCreatingDialogFragmentSubcomponent.Builder> playlistCreatingDialogFragmentSubcomponentBuilderProvider;

  private Provider<PlaylistAddingDialogFragmentSubcomponent.Builder> playlistAddingDialogFragmentSubcomponentBuilderProvider;

  private Provider<SleepTimerDialogFragmentSubcomponent.Builder> sleepTimerDialogFragmentSubcomponentBuilderProvider;

  // This wraps the exact Application passed to Builder.application. It is the root every
  // Context-dependent binding below is derived from.
  private Provider<Application> applicationProvider;

  // DoubleCheck caches this value. The first get asks AppModule for a Context from the
  // application, and every later get returns that same object to the preferences helper, API
  // helper, data manager, database and view-model factory.
  private Provider<Context> provideContextProvider;

  // This field is held as the bare factory type and is not wrapped. Each get calls the module
  // method again instead of reusing a cached name.
  private AppModule_ProvidePreferenceNameFactory providePreferenceNameProvider;

  // One Gson instance is cached and shared by the preferences helper and the data manager.
  private Provider<Gson> provideGsonProvider;

  // The concrete preferences helper factory is unscoped on its own. It is only read through
  // providePreferencesHelperProvider, whose DoubleCheck keeps a single helper.
  private AppPreferencesHelper_Factory appPreferencesHelperProvider;

  // The app-wide PreferencesHelper is cached after its first get. The auth header, API helper and
  // data manager all receive this one instance.
  private Provider<PreferencesHelper> providePreferencesHelperProvider;

  // The auth header is cached. Its one input is the shared preferences helper.
  private Provider<AuthHeader> provideAuthHeaderProvider;

  // ApiHeader wraps the cached auth header and is itself cached, so the API helper always sees one
  // header object.
  private Provider<ApiHeader> apiHeaderProvider;

  // The concrete API helper is cached. It is built from the shared context, header and preferences
  // helper.
  private Provider<AppApiHelper> appApiHelperProvider;

  // The interface binding is cached separately from the concrete helper above. Both resolve
  // through the same cached AppApiHelper, so they yield one object.
  private Provider<ApiHelper> provideApiHelperProvider;

  // The concrete data manager is cached. It combines context, preferences, API helper and Gson, in
  // that argument order.
  private Provider<AppDataManager> appDataManagerProvider;

  // This is the DataManager interface binding the view-model factory consumes. It is cached, so
  // every screen's view models work against one data manager.
  private Provider<DataManager> provideDataManagerProvider;

  // The scheduler provider factory is not wrapped, so each get calls the module method anew. It is
  // read only by the view-model factory binding below.
  private AppModule_ProvideSchedulerProviderFactory provideSchedulerProvider;

  // DoubleCheck keeps a single database instance for the component's lifetime, so every DAO below
  // is drawn from the same database.
  private Provider<AppDatabase> provideAppDatabaseProvider;

  // This factory is unscoped: each get asks the module for a track DAO from the one cached
  // database.
  private DatabaseModule_ProvideTrackDaoFactory provideTrackDaoProvider;

  // The track repository is unscoped. Each get builds a repository over a DAO from
  // provideTrackDaoProvider.
  private TrackRepository_Factory trackRepositoryProvider;

  // This playlist DAO factory object is passed both to the playlist repository and to the media
  // repository.
  private DatabaseModule_ProvidePlaylistDaoFactory providePlaylistDaoProvider;

  // The playlist-song DAO factory is shared in the same way. Both repositories receive this
  // factory object.
  private DatabaseModule_ProvidePlaylistSongDaoFactory providePlaylistSongDaoProvider;

  // The playlist repository is unscoped. It takes the playlist DAO and the playlist-song DAO, in
  // that order.
  private PlaylistRepository_Factory playlistRepositoryProvider;

  // The artist DAO factory is read only by the media repository factory.
  private DatabaseModule_ProvideArtistDaoFactory provideArtistDaoProvider;

  // The album DAO factory is likewise read only by the media repository factory.
  private DatabaseModule_ProvideAlbumDaoFactory provideAlbumDaoProvider;

  // The media repository is unscoped. It takes four DAO sources: artist, album, playlist and
  // playlist-song.
  private MediaRepository_Factory mediaRepositoryProvider;

  // This is the one object handed to activities, fragments and dialogs. DoubleCheck means every
  // injection receives the same factory after the first get.
  private Provider<ViewModelProviderFactory> viewModelProviderFactoryProvider;

  // The constructor is only reachable through Builder.build, which has already supplied both
  // modules and rejected a missing Application. initialize therefore sees a complete builder.
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  // This is the entry point for creating the graph. The caller must pass an Application through
  // application(...) before build, or build throws.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // The activity map has a single key, MainPlayersActivity. Any other activity class has no
  // factory here, so the dispatcher cannot inject it. A new immutable map is built on every call.
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>of(MainPlayersActivity.class, (Provider) mainPlayersActivitySubcomponentBuilderProvider);
  }

  // Each call wraps a newly built activity map in a new dispatcher. It is called once per
  // inject(MainApp).
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  // The map holds 23 entries: 19 screen fragments followed by 4 dialogs.
  // builderWithExpectedSize(23) only pre-sizes the builder, so a wrong count does not fail.
  // Putting the same class twice makes build throw on the first call, and adding a fragment means
  // adding its field, provider and entry here.
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getMapOfClassOfAndProviderOfFactoryOf2() {
    return ImmutableMap.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>builderWithExpectedSize(23).put(SplashFragment.class, (Provider) splashFragmentSubcomponentBuilderProvider).put(PlayersFragment.class, (Provider) playersFragmentSubcomponentBuilderProvider).put(SongFragment.class, (Provider) songFragmentSubcomponentBuilderProvider).put(AlbumListFragment.class, (Provider) albumListFragmentSubcomponentBuilderProvider).put(AlbumDetailFragment.class, (Provider) albumDetailFragmentSubcomponentBuilderProvider).put(ArtistListFragment.class, (Provider) artistListFragmentSubcomponentBuilderProvider).put(ArtistDetailFragment.class, (Provider) artistDetailFragmentSubcomponentBuilderProvider).put(FolderListFragment.class, (Provider) folderListFragmentSubcomponentBuilderProvider).put(FolderDetailFragment.class, (Provider) folderDetailFragmentSubcomponentBuilderProvider).put(PlayingSongFragment.class, (Provider) playingSongFragmentSubcomponentBuilderProvider).put(VideoFolderFragment.class, (Provider) videoFolderFragmentSubcomponentBuilderProvider).put(VideoPlayerFragment.class, (Provider) videoPlayerFragmentSubcomponentBuilderProvider).put(PlaylistFragment.class, (Provider) playlistFragmentSubcomponentBuilderProvider).put(GenreListFragment.class, (Provider) genreListFragmentSubcomponentBuilderProvider).put(GenreDetailFragment.class, (Provider) genreDetailFragmentSubcomponentBuilderProvider).put(PolicyFragment.class, (Provider) policyFragmentSubcomponentBuilderProvider).put(AboutFragment.class, (Provider) aboutFragmentSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentSubcomponentBuilderProvider).put(PlaylistDetailFragment.class, (Provider) playlistDetailFragmentSubcomponentBuilderProvider).put(BaseConfirmDialog.class, (Provider) baseConfirmDialogSubcomponentBuilderProvider).put(PlaylistCreatingDialogFragment.class, (Provider) playlistCreatingDialogFragmentSubcomponentBuilderProvider).put(PlaylistAddingDialogFragment.class, (Provider) playlistAddingDialogFragmentSubcomponentBuilderProvider).put(SleepTimerDialogFragment.class, (Provider) sleepTimerDialogFragmentSubcomponentBuilderProvider).build();
  }

  // This dispatcher is rebuilt on every call. It serves MainApp and also each screen fragment's
  // child injector, so all of them consult equivalent maps backed by the same builder providers.
  private DispatchingAndroidInjector<Fragment> getDispatchingAndroidInjectorOfFragment() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  // No Service class is registered. The service dispatcher is built over an empty map, so it has
  // no factory for any service it is asked to inject.
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of());
  }

  // The one unchecked conversion here is the InstanceFactory call, which is suppressed locally as
  // well as at class level.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous builder providers read no other field, so their order among themselves and
    // relative to the later lines does not matter. Each get returns a new builder bound to this
    // outer component.
    this.mainPlayersActivitySubcomponentBuilderProvider = new Provider<ActivityBuilder_BindMainPlayersActivity.MainPlayersActivitySubcomponent.Builder>() {
      @Override
      public ActivityBuilder_BindMainPlayersActivity.MainPlayersActivitySubcomponent.Builder get() {
        return new MainPlayersActivitySubcomponentBuilder();
      }
    };
    // Like every fragment entry below it, this returns a fresh, unseeded builder. A stale seed
    // from an earlier splash injection is never reused.
    this.splashFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindSplashFragment.SplashFragmentSubcomponent.Builder get() {
        return new SplashFragmentSubcomponentBuilder();
      }
    };
    this.playersFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindPlayersFragment.PlayersFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindPlayersFragment.PlayersFragmentSubcomponent.Builder get() {
        return new PlayersFragmentSubcomponentBuilder();
      }
    };
    this.songFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindSongFragment.SongFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindSongFragment.SongFragmentSubcomponent.Builder get() {
        return new SongFragmentSubcomponentBuilder();
      }
    };
    this.albumListFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindAlbumFragment.AlbumListFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindAlbumFragment.AlbumListFragmentSubcomponent.Builder get() {
        return new AlbumListFragmentSubcomponentBuilder();
      }
    };
    this.albumDetailFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindAlbumDetailFragment.AlbumDetailFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindAlbumDetailFragment.AlbumDetailFragmentSubcomponent.Builder get() {
        return new AlbumDetailFragmentSubcomponentBuilder();
      }
    };
    this.artistListFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindArtistListFragment.ArtistListFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindArtistListFragment.ArtistListFragmentSubcomponent.Builder get() {
        return new ArtistListFragmentSubcomponentBuilder();
      }
    };
    this.artistDetailFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindArtistDetailFragment.ArtistDetailFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindArtistDetailFragment.ArtistDetailFragmentSubcomponent.Builder get() {
        return new ArtistDetailFragmentSubcomponentBuilder();
      }
    };
    this.folderListFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindFolderListFragment.FolderListFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindFolderListFragment.FolderListFragmentSubcomponent.Builder get() {
        return new FolderListFragmentSubcomponentBuilder();
      }
    };
    this.folderDetailFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindFolderDetailFragment.FolderDetailFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindFolderDetailFragment.FolderDetailFragmentSubcomponent.Builder get() {
        return new FolderDetailFragmentSubcomponentBuilder();
      }
    };
    this.playingSongFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindPlayingSongFragment.PlayingSongFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindPlayingSongFragment.PlayingSongFragmentSubcomponent.Builder get() {
        return new PlayingSongFragmentSubcomponentBuilder();
      }
    };
    this.videoFolderFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindVideoFolderFragment.VideoFolderFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindVideoFolderFragment.VideoFolderFragmentSubcomponent.Builder get() {
        return new VideoFolderFragmentSubcomponentBuilder();
      }
    };
    this.videoPlayerFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindVideoPlayerFragment.VideoPlayerFragmentSubcomponent.Builder get() {
        return new VideoPlayerFragmentSubcomponentBuilder();
      }
    };
    this.playlistFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindPlaylistFragment.PlaylistFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindPlaylistFragment.PlaylistFragmentSubcomponent.Builder get() {
        return new PlaylistFragmentSubcomponentBuilder();
      }
    };
    this.genreListFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindGenreListFragment.GenreListFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindGenreListFragment.GenreListFragmentSubcomponent.Builder get() {
        return new GenreListFragmentSubcomponentBuilder();
      }
    };
    this.genreDetailFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindGenreDetailFragment.GenreDetailFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindGenreDetailFragment.GenreDetailFragmentSubcomponent.Builder get() {
        return new GenreDetailFragmentSubcomponentBuilder();
      }
    };
    this.policyFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindPolicyFragment.PolicyFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindPolicyFragment.PolicyFragmentSubcomponent.Builder get() {
        return new PolicyFragmentSubcomponentBuilder();
      }
    };
    this.aboutFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindAboutFragment.AboutFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindAboutFragment.AboutFragmentSubcomponent.Builder get() {
        return new AboutFragmentSubcomponentBuilder();
      }
    };
    this.homeFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindHomeFragment.HomeFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindHomeFragment.HomeFragmentSubcomponent.Builder get() {
        return new HomeFragmentSubcomponentBuilder();
      }
    };
    this.playlistDetailFragmentSubcomponentBuilderProvider = new Provider<FragmentBuilder_BindPlaylistDetailFragment.PlaylistDetailFragmentSubcomponent.Builder>() {
      @Override
      public FragmentBuilder_BindPlaylistDetailFragment.PlaylistDetailFragmentSubcomponent.Builder get() {
        return new PlaylistDetailFragmentSubcomponentBuilder();
      }
    };
    // From here on, the four providers feed dialog subcomponents. Their builders follow the same
    // seed-then-build contract as the fragments.
    this.baseConfirmDialogSubcomponentBuilderProvider = new Provider<DialogFragmentBuilder_BindBaseConfirmDialog.BaseConfirmDialogSubcomponent.Builder>() {
      @Override
      public DialogFragmentBuilder_BindBaseConfirmDialog.BaseConfirmDialogSubcomponent.Builder get() {
        return new BaseConfirmDialogSubcomponentBuilder();
      }
    };
    this.playlistCreatingDialogFragmentSubcomponentBuilderProvider = new Provider<DialogFragmentBuilder_BindPlaylistCreatingDialogFragment.PlaylistCreatingDialogFragmentSubcomponent.Builder>() {
      @Override
      public DialogFragmentBuilder_BindPlaylistCreatingDialogFragment.PlaylistCreatingDialogFragmentSubcomponent.Builder get() {
        return new PlaylistCreatingDialogFragmentSubcomponentBuilder();
      }
    };
    this.playlistAddingDialogFragmentSubcomponentBuilderProvider = new Provider<DialogFragmentBuilder_BindPlaylistAddingDialogFragment.PlaylistAddingDialogFragmentSubcomponent.Builder>() {
      @Override
      public DialogFragmentBuilder_BindPlaylistAddingDialogFragment.PlaylistAddingDialogFragmentSubcomponent.Builder get() {
        return new PlaylistAddingDialogFragmentSubcomponentBuilder();
      }
    };
    this.sleepTimerDialogFragmentSubcomponentBuilderProvider = new Provider<DialogFragmentBuilder_BindSleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent.Builder>() {
      @Override
      public DialogFragmentBuilder_BindSleepTimerDialogFragment.SleepTimerDialogFragmentSubcomponent.Builder get() {
        return new SleepTimerDialogFragmentSubcomponentBuilder();
      }
    };
    // InstanceFactory returns the stored Application on every get. Build has already rejected
    // null, so the not-null check inside create passes.
    this.applicationProvider = InstanceFactory.<Application>create(builder.application);
    // The Context comes from AppModule given the Application provider. DoubleCheck makes the first
    // result permanent.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule, applicationProvider));
    // This factory is unscoped, so each get asks the module for the preference name again.
    this.providePreferenceNameProvider = AppModule_ProvidePreferenceNameFactory.create(builder.appModule);
    // The Gson factory needs no inputs besides the module, and its first result is cached.
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    // This needs the context, name and Gson providers from the three lines above. That is why it
    // sits after them.
    this.appPreferencesHelperProvider = AppPreferencesHelper_Factory.create(provideContextProvider, providePreferenceNameProvider, provideGsonProvider);
    // The cached PreferencesHelper binding is derived from the concrete helper factory. From here
    // on, consumers take the interface provider, not the concrete one.
    this.providePreferencesHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferencesHelperFactory.create(builder.appModule, appPreferencesHelperProvider));
    this.provideAuthHeaderProvider = DoubleCheck.provider(AppModule_ProvideAuthHeaderFactory.create(builder.appModule, providePreferencesHelperProvider));
    this.apiHeaderProvider = DoubleCheck.provider(ApiHeader_Factory.create(provideAuthHeaderProvider));
    // The API helper takes context, header and preferences. All three are set above, so this line
    // cannot move earlier.
    this.appApiHelperProvider = DoubleCheck.provider(AppApiHelper_Factory.create(provideContextProvider, apiHeaderProvider, providePreferencesHelperProvider));
    this.provideApiHelperProvider = DoubleCheck.provider(AppModule_ProvideApiHelperFactory.create(builder.appModule, appApiHelperProvider));
    // The data manager takes the context, preferences helper, API helper and Gson, in that order.
    // This is the widest fan-in of the app-level chain.
    this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(provideContextProvider, providePreferencesHelperProvider, provideApiHelperProvider, provideGsonProvider));
    // The DataManager interface binding is the cached form consumed by the view-model factory.
    this.provideDataManagerProvider = DoubleCheck.provider(AppModule_ProvideDataManagerFactory.create(builder.appModule, appDataManagerProvider));
    // The scheduler provider needs only the module and is left unscoped.
    this.provideSchedulerProvider = AppModule_ProvideSchedulerProviderFactory.create(builder.appModule);
    // The database is built from the cached context through DatabaseModule. Every DAO below asks
    // this single cached database.
    this.provideAppDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(builder.databaseModule, provideContextProvider));
    this.provideTrackDaoProvider = DatabaseModule_ProvideTrackDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider);
    // The track repository consumes the track DAO factory set on the previous line.
    this.trackRepositoryProvider = TrackRepository_Factory.create(provideTrackDaoProvider);
    // The playlist DAO factory is set here for two consumers, the playlist repository and the
    // media repository.
    this.providePlaylistDaoProvider = DatabaseModule_ProvidePlaylistDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider);
    // The playlist-song DAO factory is set here for the same two consumers.
    this.providePlaylistSongDaoProvider = DatabaseModule_ProvidePlaylistSongDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider);
    // The playlist repository needs both DAO factories from the two lines above.
    this.playlistRepositoryProvider = PlaylistRepository_Factory.create(providePlaylistDaoProvider, providePlaylistSongDaoProvider);
    // The artist DAO is drawn from the same cached database.
    this.provideArtistDaoProvider = DatabaseModule_ProvideArtistDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider);
    // The album DAO is drawn from the same cached database.
    this.provideAlbumDaoProvider = DatabaseModule_ProvideAlbumDaoFactory.create(builder.databaseModule, provideAppDatabaseProvider);
    this.mediaRepositoryProvider = MediaRepository_Factory.create(provideArtistDaoProvider, provideAlbumDaoProvider, providePlaylistDaoProvider, providePlaylistSongDaoProvider);
    // This is the last step because it reads six earlier fields: context, data manager, scheduler
    // provider and the three repositories. DoubleCheck keeps the factory object created on the
    // first get for every later injection.
    this.viewModelProviderFactoryProvider = DoubleCheck.provider(ViewModelProviderFactory_Factory.create(provideContextProvider, provideDataManagerProvider, provideSchedulerProvider, trackRepositoryProvider, playlistRepositoryProvider, mediaRepositoryProvider));
  }

  // This is the only public injection method on the component. It fills the three
  // dispatching-injector members of the MainApp passed in.
  @Override
  public void inject(MainApp app) {
    injectMainApp(app);
  }

  // Each of the three injector getters builds a new dispatcher, so the three calls are independent
  // and their order has no effect. The same instance is returned after its fields are set.
  private MainApp injectMainApp(MainApp instance) {
    MainApp_MembersInjector.injectActivityDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfActivity());
    MainApp_MembersInjector.injectFragmentDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfFragment());
    MainApp_MembersInjector.injectServiceDispatchingAndroidInjector(instance, getDispatchingAndroidInjectorOfService());
    return instance;
  }

  // This is the seed-then-build builder used for the activity. seedInstance must be called with a
  // non-null activity first, otherwise build throws IllegalStateException naming the activity
  // class.
  private final class MainPlayersActivitySubcomponentBuilder extends MainPlayersActivitySubcomponent.Builder {
    /**
     * The seed is checked only for presence. The subcomponent constructor does not read it, and
     * the instance to inject arrives again through inject(arg0).
     */
    private MainPlayersActivity seedInstance;

    @Override
    public MainPlayersActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(MainPlayersActivity.class.getCanonicalName() + " must be set");
      }
      return new MainPlayersActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainPlayersActivity instance) {
      // checkNotNull throws NullPointerException on null, so a null seed fails here rather than
      // later in build.
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This has the same contract as the activity builder. A fresh builder comes from
  // splashFragmentSubcomponentBuilderProvider on every lookup, so one builder is seeded once.
  private final class SplashFragmentSubcomponentBuilder extends SplashFragmentSubcomponent.Builder {
    private SplashFragment seedInstance;

    @Override
    public SplashFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SplashFragment.class.getCanonicalName() + " must be set");
      }
      return new SplashFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // The players fragment builder requires a seeded PlayersFragment before build, and reports its
  // canonical class name if none was set.
  private final class PlayersFragmentSubcomponentBuilder extends PlayersFragmentSubcomponent.Builder {
    private PlayersFragment seedInstance;

    @Override
    public PlayersFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlayersFragment.class.getCanonicalName() + " must be set");
      }
      return new PlayersFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayersFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder follows the seed-then-build contract for SongFragment.
  private final class SongFragmentSubcomponentBuilder extends SongFragmentSubcomponent.Builder {
    private SongFragment seedInstance;

    @Override
    public SongFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SongFragment.class.getCanonicalName() + " must be set");
      }
      return new SongFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SongFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // The key in the fragment map is AlbumListFragment. The bound builder is reached through the
  // provider field for the album list.
  private final class AlbumListFragmentSubcomponentBuilder extends AlbumListFragmentSubcomponent.Builder {
    private AlbumListFragment seedInstance;

    @Override
    public AlbumListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlbumListFragment.class.getCanonicalName() + " must be set");
      }
      return new AlbumListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlbumListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires an AlbumDetailFragment seed before it builds an
  // AlbumDetailFragmentSubcomponentImpl.
  private final class AlbumDetailFragmentSubcomponentBuilder extends AlbumDetailFragmentSubcomponent.Builder {
    private AlbumDetailFragment seedInstance;

    @Override
    public AlbumDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AlbumDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new AlbumDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AlbumDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires an ArtistListFragment seed. A null seed is rejected with
  // NullPointerException in seedInstance.
  private final class ArtistListFragmentSubcomponentBuilder extends ArtistListFragmentSubcomponent.Builder {
    private ArtistListFragment seedInstance;

    @Override
    public ArtistListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ArtistListFragment.class.getCanonicalName() + " must be set");
      }
      return new ArtistListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArtistListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires an ArtistDetailFragment seed before build.
  private final class ArtistDetailFragmentSubcomponentBuilder extends ArtistDetailFragmentSubcomponent.Builder {
    private ArtistDetailFragment seedInstance;

    @Override
    public ArtistDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(ArtistDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new ArtistDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ArtistDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a FolderListFragment seed before build.
  private final class FolderListFragmentSubcomponentBuilder extends FolderListFragmentSubcomponent.Builder {
    private FolderListFragment seedInstance;

    @Override
    public FolderListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FolderListFragment.class.getCanonicalName() + " must be set");
      }
      return new FolderListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FolderListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a FolderDetailFragment seed before build.
  private final class FolderDetailFragmentSubcomponentBuilder extends FolderDetailFragmentSubcomponent.Builder {
    private FolderDetailFragment seedInstance;

    @Override
    public FolderDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(FolderDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new FolderDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(FolderDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a PlayingSongFragment seed before build.
  private final class PlayingSongFragmentSubcomponentBuilder extends PlayingSongFragmentSubcomponent.Builder {
    private PlayingSongFragment seedInstance;

    @Override
    public PlayingSongFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlayingSongFragment.class.getCanonicalName() + " must be set");
      }
      return new PlayingSongFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlayingSongFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a VideoFolderFragment seed before build.
  private final class VideoFolderFragmentSubcomponentBuilder extends VideoFolderFragmentSubcomponent.Builder {
    private VideoFolderFragment seedInstance;

    @Override
    public VideoFolderFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideoFolderFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoFolderFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoFolderFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a VideoPlayerFragment seed before build.
  private final class VideoPlayerFragmentSubcomponentBuilder extends VideoPlayerFragmentSubcomponent.Builder {
    private VideoPlayerFragment seedInstance;

    @Override
    public VideoPlayerFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(VideoPlayerFragment.class.getCanonicalName() + " must be set");
      }
      return new VideoPlayerFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(VideoPlayerFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a PlaylistFragment seed before build.
  private final class PlaylistFragmentSubcomponentBuilder extends PlaylistFragmentSubcomponent.Builder {
    private PlaylistFragment seedInstance;

    @Override
    public PlaylistFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlaylistFragment.class.getCanonicalName() + " must be set");
      }
      return new PlaylistFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlaylistFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a GenreListFragment seed before build.
  private final class GenreListFragmentSubcomponentBuilder extends GenreListFragmentSubcomponent.Builder {
    private GenreListFragment seedInstance;

    @Override
    public GenreListFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GenreListFragment.class.getCanonicalName() + " must be set");
      }
      return new GenreListFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GenreListFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a GenreDetailFragment seed before build.
  private final class GenreDetailFragmentSubcomponentBuilder extends GenreDetailFragmentSubcomponent.Builder {
    private GenreDetailFragment seedInstance;

    @Override
    public GenreDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(GenreDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new GenreDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(GenreDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a PolicyFragment seed before build.
  private final class PolicyFragmentSubcomponentBuilder extends PolicyFragmentSubcomponent.Builder {
    private PolicyFragment seedInstance;

    @Override
    public PolicyFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PolicyFragment.class.getCanonicalName() + " must be set");
      }
      return new PolicyFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PolicyFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires an AboutFragment seed before build.
  private final class AboutFragmentSubcomponentBuilder extends AboutFragmentSubcomponent.Builder {
    private AboutFragment seedInstance;

    @Override
    public AboutFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutFragment.class.getCanonicalName() + " must be set");
      }
      return new AboutFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a HomeFragment seed before build.
  private final class HomeFragmentSubcomponentBuilder extends HomeFragmentSubcomponent.Builder {
    private HomeFragment seedInstance;

    @Override
    public HomeFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
      }
      return new HomeFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a PlaylistDetailFragment seed before build.
  private final class PlaylistDetailFragmentSubcomponentBuilder extends PlaylistDetailFragmentSubcomponent.Builder {
    private PlaylistDetailFragment seedInstance;

    @Override
    public PlaylistDetailFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlaylistDetailFragment.class.getCanonicalName() + " must be set");
      }
      return new PlaylistDetailFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlaylistDetailFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This is the first dialog builder. The contract is unchanged, but the subcomponent it builds
  // injects through the dialog base injector instead of the fragment one.
  private final class BaseConfirmDialogSubcomponentBuilder extends BaseConfirmDialogSubcomponent.Builder {
    private BaseConfirmDialog seedInstance;

    @Override
    public BaseConfirmDialogSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(BaseConfirmDialog.class.getCanonicalName() + " must be set");
      }
      return new BaseConfirmDialogSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BaseConfirmDialog instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a PlaylistCreatingDialogFragment seed before build.
  private final class PlaylistCreatingDialogFragmentSubcomponentBuilder extends PlaylistCreatingDialogFragmentSubcomponent.Builder {
    private PlaylistCreatingDialogFragment seedInstance;

    @Override
    public PlaylistCreatingDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlaylistCreatingDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new PlaylistCreatingDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlaylistCreatingDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a PlaylistAddingDialogFragment seed before build.
  private final class PlaylistAddingDialogFragmentSubcomponentBuilder extends PlaylistAddingDialogFragmentSubcomponent.Builder {
    private PlaylistAddingDialogFragment seedInstance;

    @Override
    public PlaylistAddingDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(PlaylistAddingDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new PlaylistAddingDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(PlaylistAddingDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // This builder requires a SleepTimerDialogFragment seed before build.
  private final class SleepTimerDialogFragmentSubcomponentBuilder extends SleepTimerDialogFragmentSubcomponent.Builder {
    private SleepTimerDialogFragment seedInstance;

    @Override
    public SleepTimerDialogFragmentSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(SleepTimerDialogFragment.class.getCanonicalName() + " must be set");
      }
      return new SleepTimerDialogFragmentSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SleepTimerDialogFragment instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  // The subcomponent keeps no state. Its constructor ignores the builder, and injection reads only
  // the outer component's cached factory.
  private final class MainPlayersActivitySubcomponentImpl implements MainPlayersActivitySubcomponent {
    private MainPlayersActivitySubcomponentImpl(MainPlayersActivitySubcomponentBuilder builder) {

    }

    @Override
    public void inject(MainPlayersActivity arg0) {
      injectMainPlayersActivity(arg0);
    }

    private MainPlayersActivity injectMainPlayersActivity(MainPlayersActivity instance) {
      // The activity receives the shared cached ViewModelProviderFactory through its base-class
      // member injector.
      BaseActivity_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // The fragment subcomponents from here through PlaylistDetailFragment all inject two members.
  // Dialog subcomponents inject one.
  private final class SplashFragmentSubcomponentImpl implements SplashFragmentSubcomponent {
    private SplashFragmentSubcomponentImpl(SplashFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SplashFragment arg0) {
      injectSplashFragment(arg0);
    }

    private SplashFragment injectSplashFragment(SplashFragment instance) {
      // The splash fragment gets its own newly built fragment dispatcher over the 23-entry map.
      // Child fragments it hosts can be injected if their exact class is listed.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // The view-model factory is the same cached instance the activity received. The two
      // injections are independent, so their order does not matter.
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class PlayersFragmentSubcomponentImpl implements PlayersFragmentSubcomponent {
    private PlayersFragmentSubcomponentImpl(PlayersFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PlayersFragment arg0) {
      injectPlayersFragment(arg0);
    }

    private PlayersFragment injectPlayersFragment(PlayersFragment instance) {
      // As with the splash fragment, the child injector is a fresh dispatcher, while the factory
      // is the shared cached one.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class SongFragmentSubcomponentImpl implements SongFragmentSubcomponent {
    private SongFragmentSubcomponentImpl(SongFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SongFragment arg0) {
      injectSongFragment(arg0);
    }

    private SongFragment injectSongFragment(SongFragment instance) {
      // The song fragment receives a child fragment injector and the shared view-model factory,
      // like every screen fragment.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class AlbumListFragmentSubcomponentImpl implements AlbumListFragmentSubcomponent {
    private AlbumListFragmentSubcomponentImpl(AlbumListFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(AlbumListFragment arg0) {
      injectAlbumListFragment(arg0);
    }

    private AlbumListFragment injectAlbumListFragment(AlbumListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class AlbumDetailFragmentSubcomponentImpl implements AlbumDetailFragmentSubcomponent {
    private AlbumDetailFragmentSubcomponentImpl(AlbumDetailFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(AlbumDetailFragment arg0) {
      injectAlbumDetailFragment(arg0);
    }

    private AlbumDetailFragment injectAlbumDetailFragment(AlbumDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class ArtistListFragmentSubcomponentImpl implements ArtistListFragmentSubcomponent {
    private ArtistListFragmentSubcomponentImpl(ArtistListFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ArtistListFragment arg0) {
      injectArtistListFragment(arg0);
    }

    private ArtistListFragment injectArtistListFragment(ArtistListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class ArtistDetailFragmentSubcomponentImpl implements ArtistDetailFragmentSubcomponent {
    private ArtistDetailFragmentSubcomponentImpl(ArtistDetailFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(ArtistDetailFragment arg0) {
      injectArtistDetailFragment(arg0);
    }

    private ArtistDetailFragment injectArtistDetailFragment(ArtistDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class FolderListFragmentSubcomponentImpl implements FolderListFragmentSubcomponent {
    private FolderListFragmentSubcomponentImpl(FolderListFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(FolderListFragment arg0) {
      injectFolderListFragment(arg0);
    }

    private FolderListFragment injectFolderListFragment(FolderListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class FolderDetailFragmentSubcomponentImpl implements FolderDetailFragmentSubcomponent {
    private FolderDetailFragmentSubcomponentImpl(FolderDetailFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(FolderDetailFragment arg0) {
      injectFolderDetailFragment(arg0);
    }

    private FolderDetailFragment injectFolderDetailFragment(FolderDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      // Both members of the folder detail fragment come from outer-component state. Nothing is
      // carried over from its builder.
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class PlayingSongFragmentSubcomponentImpl implements PlayingSongFragmentSubcomponent {
    private PlayingSongFragmentSubcomponentImpl(PlayingSongFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PlayingSongFragment arg0) {
      injectPlayingSongFragment(arg0);
    }

    private PlayingSongFragment injectPlayingSongFragment(PlayingSongFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class VideoFolderFragmentSubcomponentImpl implements VideoFolderFragmentSubcomponent {
    private VideoFolderFragmentSubcomponentImpl(VideoFolderFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(VideoFolderFragment arg0) {
      injectVideoFolderFragment(arg0);
    }

    private VideoFolderFragment injectVideoFolderFragment(VideoFolderFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class VideoPlayerFragmentSubcomponentImpl implements VideoPlayerFragmentSubcomponent {
    private VideoPlayerFragmentSubcomponentImpl(VideoPlayerFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(VideoPlayerFragment arg0) {
      injectVideoPlayerFragment(arg0);
    }

    private VideoPlayerFragment injectVideoPlayerFragment(VideoPlayerFragment instance) {
      // The video player fragment gets the same pair of members, so its view models come from the
      // same cached factory as the other screens.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class PlaylistFragmentSubcomponentImpl implements PlaylistFragmentSubcomponent {
    private PlaylistFragmentSubcomponentImpl(PlaylistFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PlaylistFragment arg0) {
      injectPlaylistFragment(arg0);
    }

    private PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class GenreListFragmentSubcomponentImpl implements GenreListFragmentSubcomponent {
    private GenreListFragmentSubcomponentImpl(GenreListFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(GenreListFragment arg0) {
      injectGenreListFragment(arg0);
    }

    private GenreListFragment injectGenreListFragment(GenreListFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class GenreDetailFragmentSubcomponentImpl implements GenreDetailFragmentSubcomponent {
    private GenreDetailFragmentSubcomponentImpl(GenreDetailFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(GenreDetailFragment arg0) {
      injectGenreDetailFragment(arg0);
    }

    private GenreDetailFragment injectGenreDetailFragment(GenreDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class PolicyFragmentSubcomponentImpl implements PolicyFragmentSubcomponent {
    private PolicyFragmentSubcomponentImpl(PolicyFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PolicyFragment arg0) {
      injectPolicyFragment(arg0);
    }

    private PolicyFragment injectPolicyFragment(PolicyFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class AboutFragmentSubcomponentImpl implements AboutFragmentSubcomponent {
    private AboutFragmentSubcomponentImpl(AboutFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(AboutFragment arg0) {
      injectAboutFragment(arg0);
    }

    private AboutFragment injectAboutFragment(AboutFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class HomeFragmentSubcomponentImpl implements HomeFragmentSubcomponent {
    private HomeFragmentSubcomponentImpl(HomeFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(HomeFragment arg0) {
      injectHomeFragment(arg0);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      // The home fragment gets a fresh child dispatcher and the shared factory.
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class PlaylistDetailFragmentSubcomponentImpl implements PlaylistDetailFragmentSubcomponent {
    private PlaylistDetailFragmentSubcomponentImpl(PlaylistDetailFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PlaylistDetailFragment arg0) {
      injectPlaylistDetailFragment(arg0);
    }

    private PlaylistDetailFragment injectPlaylistDetailFragment(PlaylistDetailFragment instance) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      BaseFragment_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // Dialog subcomponents set only the factory, through BaseDialog_MembersInjector. No child
  // fragment injector is given to them.
  private final class BaseConfirmDialogSubcomponentImpl implements BaseConfirmDialogSubcomponent {
    private BaseConfirmDialogSubcomponentImpl(BaseConfirmDialogSubcomponentBuilder builder) {

    }

    @Override
    public void inject(BaseConfirmDialog arg0) {
      injectBaseConfirmDialog(arg0);
    }

    private BaseConfirmDialog injectBaseConfirmDialog(BaseConfirmDialog instance) {
      // The confirm dialog receives the same cached ViewModelProviderFactory as the screens.
      BaseDialog_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class PlaylistCreatingDialogFragmentSubcomponentImpl implements PlaylistCreatingDialogFragmentSubcomponent {
    private PlaylistCreatingDialogFragmentSubcomponentImpl(PlaylistCreatingDialogFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PlaylistCreatingDialogFragment arg0) {
      injectPlaylistCreatingDialogFragment(arg0);
    }

    /**
     * The playlist creating dialog gets only the shared factory, and the same instance is
     * returned.
     */
    private PlaylistCreatingDialogFragment injectPlaylistCreatingDialogFragment(
        PlaylistCreatingDialogFragment instance) {
      BaseDialog_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class PlaylistAddingDialogFragmentSubcomponentImpl implements PlaylistAddingDialogFragmentSubcomponent {
    private PlaylistAddingDialogFragmentSubcomponentImpl(PlaylistAddingDialogFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(PlaylistAddingDialogFragment arg0) {
      injectPlaylistAddingDialogFragment(arg0);
    }

    /**
     * The playlist adding dialog gets only the shared factory, and the same instance is returned.
     */
    private PlaylistAddingDialogFragment injectPlaylistAddingDialogFragment(
        PlaylistAddingDialogFragment instance) {
      BaseDialog_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  private final class SleepTimerDialogFragmentSubcomponentImpl implements SleepTimerDialogFragmentSubcomponent {
    private SleepTimerDialogFragmentSubcomponentImpl(SleepTimerDialogFragmentSubcomponentBuilder builder) {

    }

    @Override
    public void inject(SleepTimerDialogFragment arg0) {
      injectSleepTimerDialogFragment(arg0);
    }

    /**
     * The sleep timer dialog likewise gets only the shared factory.
     */
    private SleepTimerDialogFragment injectSleepTimerDialogFragment(SleepTimerDialogFragment instance) {
      BaseDialog_MembersInjector.injectFactory(instance, viewModelProviderFactoryProvider.get());
      return instance;
    }
  }

  // This is the builder behind DaggerAppComponent.builder(). Only the Application has a setter
  // here, so both modules are always created by build with their no-argument constructors.
  private static final class Builder implements AppComponent.Builder {
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private Application application;

    private Builder() {
    }

    @Override
    public AppComponent build() {
      // A missing AppModule is replaced with a new default instance. Since no setter exists, this
      // branch always runs.
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // DatabaseModule is defaulted the same way before the component is constructed.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // The Application has no default. Forgetting application(...) fails here with
      // IllegalStateException naming the Application class.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // A null Application is rejected immediately with NullPointerException. Returning this lets
      // the call chain straight into build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }
}
