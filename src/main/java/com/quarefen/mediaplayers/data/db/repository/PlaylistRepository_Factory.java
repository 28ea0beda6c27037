/*
 * Builds PlaylistRepository objects for a Dagger graph from a playlist DAO provider and a
 * playlist-song DAO provider. get delegates to provideInstance, which resolves both providers on
 * each call and passes the two DAOs to a new PlaylistRepository. create wraps providers in a
 * factory, and newPlaylistRepository takes the DAOs directly.
 */
package com.quarefen.mediaplayers.data.db.repository;

import com.quarefen.mediaplayers.data.db.dao.PlaylistDao;
import com.quarefen.mediaplayers.data.db.dao.PlaylistSongDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaylistRepository_Factory implements Factory<PlaylistRepository> {
  private final Provider<PlaylistDao> playlistDaoProvider;

  private final Provider<PlaylistSongDao> playlistSongDaoProvider;

  public PlaylistRepository_Factory(Provider<PlaylistDao> playlistDaoProvider,
      Provider<PlaylistSongDao> playlistSongDaoProvider) {
    this.playlistDaoProvider = playlistDaoProvider;
    this.playlistSongDaoProvider = playlistSongDaoProvider;
  }

  @Override
  public PlaylistRepository get() {
    // No instance is cached, so two get calls return two distinct repositories.
    return provideInstance(playlistDaoProvider, playlistSongDaoProvider);
  }

  public static PlaylistRepository provideInstance(Provider<PlaylistDao> playlistDaoProvider,
      Provider<PlaylistSongDao> playlistSongDaoProvider) {
    // The playlist DAO is resolved before the playlist-song DAO, matching the constructor's
    // parameter order.
    return new PlaylistRepository(playlistDaoProvider.get(), playlistSongDaoProvider.get());
  }

  public static PlaylistRepository_Factory create(Provider<PlaylistDao> playlistDaoProvider,
      Provider<PlaylistSongDao> playlistSongDaoProvider) {
    return new PlaylistRepository_Factory(playlistDaoProvider, playlistSongDaoProvider);
  }

  // Skips provider lookup entirely for callers that already have both DAO instances.
  public static PlaylistRepository newPlaylistRepository(PlaylistDao playlistDao,
      PlaylistSongDao playlistSongDao) {
    return new PlaylistRepository(playlistDao, playlistSongDao);
  }
}
