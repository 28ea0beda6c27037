/*
 * Wraps DatabaseModule.provideAlbumDao as a Dagger Factory for AlbumDao. get pulls an AppDatabase
 * from its provider and passes it to the module, which returns that database's album DAO.
 */
package com.quarefen.mediaplayers.di.module;

import com.quarefen.mediaplayers.data.db.AppDatabase;
import com.quarefen.mediaplayers.data.db.dao.AlbumDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideAlbumDaoFactory implements Factory<AlbumDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideAlbumDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AlbumDao get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static AlbumDao provideInstance(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // Each call asks the database provider afresh; with the singleton-scoped database binding,
    // every AlbumDao comes from one AppDatabase.
    return proxyProvideAlbumDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideAlbumDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideAlbumDaoFactory(module, appDatabaseProvider);
  }

  public static AlbumDao proxyProvideAlbumDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // Because provideAlbumDao is not marked nullable, a null DAO throws NullPointerException here.
    return Preconditions.checkNotNull(instance.provideAlbumDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
