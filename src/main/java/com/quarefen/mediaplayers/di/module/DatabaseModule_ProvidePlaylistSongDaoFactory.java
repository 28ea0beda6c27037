/*
 * Works like the playlist DAO factory, but for PlaylistSongDao. get passes the module and the
 * database provider to provideInstance, which pulls an AppDatabase and asks the module's
 * providePlaylistSongDao for the DAO. No result is kept, so every get call goes back to both the
 * module and the database provider.
 */
package com.quarefen.mediaplayers.di.module;

import com.quarefen.mediaplayers.data.db.AppDatabase;
import com.quarefen.mediaplayers.data.db.dao.PlaylistSongDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvidePlaylistSongDaoFactory implements Factory<PlaylistSongDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePlaylistSongDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlaylistSongDao get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static PlaylistSongDao provideInstance(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return proxyProvidePlaylistSongDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePlaylistSongDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // create only stores the two references, and no database or DAO is resolved until get runs.
    return new DatabaseModule_ProvidePlaylistSongDaoFactory(module, appDatabaseProvider);
  }

  public static PlaylistSongDao proxyProvidePlaylistSongDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // The module's return value must be non-null, and a null result raises NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providePlaylistSongDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
