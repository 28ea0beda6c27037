/*
 * Lets Dagger obtain a DataManager by pulling an AppDataManager from its provider and passing it
 * through AppModule.provideDataManager. get defers to the static provideInstance, which defers to
 * proxyProvideDataManager, so all three routes run the same module method.
 */
package com.quarefen.mediaplayers.di.module;

import com.quarefen.mediaplayers.data.AppDataManager;
import com.quarefen.mediaplayers.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDataManagerFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public AppModule_ProvideDataManagerFactory(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    return provideInstance(module, appDataManagerProvider);
  }

  public static DataManager provideInstance(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    // No caching here: each get asks the provider again, and sharing depends on how that provider
    // is scoped.
    return proxyProvideDataManager(module, appDataManagerProvider.get());
  }

  public static AppModule_ProvideDataManagerFactory create(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    return new AppModule_ProvideDataManagerFactory(module, appDataManagerProvider);
  }

  public static DataManager proxyProvideDataManager(AppModule instance,
      AppDataManager appDataManager) {
    // Rejects a null return at once with a NullPointerException rather than letting it reach an
    // injection site.
    return Preconditions.checkNotNull(instance.provideDataManager(appDataManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
