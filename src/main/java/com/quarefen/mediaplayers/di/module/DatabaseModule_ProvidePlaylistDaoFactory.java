/*
 * Hands out a PlaylistDao by calling the DatabaseModule with the AppDatabase that its provider
 * yields. get forwards both stored references to the static provideInstance, which resolves the
 * database and passes it to the null-checking proxy. Nothing is cached here, so each get repeats
 * the module call.
 */
package com.quarefen.mediaplayers.di.module;

import com.quarefen.mediaplayers.data.db.AppDatabase;
import com.quarefen.mediaplayers.data.db.dao.PlaylistDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvidePlaylistDaoFactory implements Factory<PlaylistDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvidePlaylistDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public PlaylistDao get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static PlaylistDao provideInstance(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // The database is resolved only when a DAO is requested, not when the factory is built.
    return proxyProvidePlaylistDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePlaylistDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvidePlaylistDaoFactory(module, appDatabaseProvider);
  }

  public static PlaylistDao proxyProvidePlaylistDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the caller.
    return Preconditions.checkNotNull(instance.providePlaylistDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
