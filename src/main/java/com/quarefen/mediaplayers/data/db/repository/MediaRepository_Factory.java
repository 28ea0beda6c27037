/*
 * Builds MediaRepository objects for a Dagger graph from four DAO providers held in final fields.
 * Each get call resolves every provider at that moment and hands the artist, album, playlist and
 * playlist-song DAOs, in that order, to the MediaRepository constructor, so every call yields a
 * new repository object. The static create method wraps a set of providers in a factory, and
 * newMediaRepository skips providers for callers that already hold the DAOs.
 */
package com.quarefen.mediaplayers.data.db.repository;

import com.quarefen.mediaplayers.data.db.dao.AlbumDao;
import com.quarefen.mediaplayers.data.db.dao.ArtistDao;
import com.quarefen.mediaplayers.data.db.dao.PlaylistDao;
import com.quarefen.mediaplayers.data.db.dao.PlaylistSongDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MediaRepository_Factory implements Factory<MediaRepository> {
  private final Provider<ArtistDao> artistDaoProvider;

  private final Provider<AlbumDao> albumDaoProvider;

  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PlaylistSongDao> playlistSongDaoProvider;

  public MediaRepository_Factory(Provider<ArtistDao> artistDaoProvider,
      Provider<AlbumDao> albumDaoProvider, Provider<PlaylistDao> playlistDaoProvider,
      Provider<PlaylistSongDao> playlistSongDaoProvider) {
    this.artistDaoProvider = artistDaoProvider;
    this.albumDaoProvider = albumDaoProvider;
    this.playlistDaoProvider = playlistDaoProvider;
    this.playlistSongDaoProvider = playlistSongDaoProvider;
  }

  @Override
  public MediaRepository get() {
    // Routes through the static provideInstance so that the instance path and the static path
    // build the repository in one way.
    return provideInstance(artistDaoProvider, albumDaoProvider, playlistDaoProvider, playlistSongDaoProvider);
  }

  public static MediaRepository provideInstance(Provider<ArtistDao> artistDaoProvider,
      Provider<AlbumDao> albumDaoProvider, Provider<PlaylistDao> playlistDaoProvider,
      Provider<PlaylistSongDao> playlistSongDaoProvider) {
    // The providers are called left to right, one get each; whether a DAO comes back shared or
    // freshly made is decided by that provider, not here.
    return new MediaRepository(artistDaoProvider.get(), albumDaoProvider.get(), playlistDaoProvider.get(), playlistSongDaoProvider.get());
  }

  public static MediaRepository_Factory create(Provider<ArtistDao> artistDaoProvider,
      Provider<AlbumDao> albumDaoProvider, Provider<PlaylistDao> playlistDaoProvider,
      Provider<PlaylistSongDao> playlistSongDaoProvider) {
    return new MediaRepository_Factory(artistDaoProvider, albumDaoProvider, playlistDaoProvider, playlistSongDaoProvider);
  }

  // Takes the DAOs directly, so no provider is consulted and the caller is responsible for passing
  // them in constructor order.
  public static MediaRepository newMediaRepository(ArtistDao artistDao, AlbumDao albumDao,
      PlaylistDao playlistDao, PlaylistSongDao playlistSongDao) {
    return new MediaRepository(artistDao, albumDao, playlistDao, playlistSongDao);
  }
}
