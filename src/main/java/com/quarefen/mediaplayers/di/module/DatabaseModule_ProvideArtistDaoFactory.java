/*
 * Supplies ArtistDao to Dagger by fetching an AppDatabase from its provider and calling
 * DatabaseModule.provideArtistDao with it. create, provideInstance and proxyProvideArtistDao are
 * static, so the same path can run without constructing this factory.
 */
package com.quarefen.mediaplayers.di.module;

import com.quarefen.mediaplayers.data.db.AppDatabase;
import com.quarefen.mediaplayers.data.db.dao.ArtistDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideArtistDaoFactory implements Factory<ArtistDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideArtistDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ArtistDao get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static ArtistDao provideInstance(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // The DAO is resolved on each call; this factory caches no instance between calls.
    return proxyProvideArtistDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideArtistDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideArtistDaoFactory(module, appDatabaseProvider);
  }

  public static ArtistDao proxyProvideArtistDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // A null DAO stops injection with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideArtistDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
