/*
 * Provides TrackDao to Dagger: get takes an AppDatabase from its provider and returns whatever
 * DatabaseModule.provideTrackDao gives for it, which is the database's track DAO. The factory
 * holds only the module and the provider, so it stores no DAO between calls.
 */
package com.quarefen.mediaplayers.di.module;

import com.quarefen.mediaplayers.data.db.AppDatabase;
import com.quarefen.mediaplayers.data.db.dao.TrackDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideTrackDaoFactory implements Factory<TrackDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> appDatabaseProvider;

  public DatabaseModule_ProvideTrackDaoFactory(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public TrackDao get() {
    return provideInstance(module, appDatabaseProvider);
  }

  public static TrackDao provideInstance(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    // Every request for a TrackDao goes back through the database provider.
    return proxyProvideTrackDao(module, appDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideTrackDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    return new DatabaseModule_ProvideTrackDaoFactory(module, appDatabaseProvider);
  }

  public static TrackDao proxyProvideTrackDao(DatabaseModule instance,
      AppDatabase appDatabase) {
    // Null is rejected with a NullPointerException that states the rule.
    return Preconditions.checkNotNull(instance.provideTrackDao(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
