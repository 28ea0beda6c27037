/*
 * Builds the Room AppDatabase for Dagger by passing a Context from its provider to
 * DatabaseModule.provideAppDatabase. This factory creates a new database object on each get;
 * keeping a single instance is left to the singleton scope on the module method.
 */
package com.quarefen.mediaplayers.di.module;

import android.content.Context;

import com.quarefen.mediaplayers.data.db.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideAppDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideInstance(module, contextProvider);
  }

  public static AppDatabase provideInstance(DatabaseModule module,
      Provider<Context> contextProvider) {
    // The Context is fetched only when a database is requested, not when the factory is made.
    return proxyProvideAppDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, contextProvider);
  }

  public static AppDatabase proxyProvideAppDatabase(DatabaseModule instance,
      Context context) {
    // A null database throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
