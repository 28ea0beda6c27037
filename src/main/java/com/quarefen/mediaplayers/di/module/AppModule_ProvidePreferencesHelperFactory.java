/*
 * Turns AppModule.providePreferencesHelper into a Dagger Factory for PreferencesHelper. It keeps
 * the module and an AppPreferencesHelper provider. Each get fetches a helper from that provider
 * and passes it to the module method, whose result becomes the bound PreferencesHelper. create and
 * the constructor build the same factory.
 */
package com.quarefen.mediaplayers.di.module;

import com.quarefen.mediaplayers.data.local.AppPreferencesHelper;
import com.quarefen.mediaplayers.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePreferencesHelperFactory implements Factory<PreferencesHelper> {
  private final AppModule module;

  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public AppModule_ProvidePreferencesHelperFactory(AppModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.module = module;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public PreferencesHelper get() {
    return provideInstance(module, appPreferencesHelperProvider);
  }

  public static PreferencesHelper provideInstance(AppModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    // The provider's get runs before the module method, so a failure building AppPreferencesHelper
    // surfaces here.
    return proxyProvidePreferencesHelper(module, appPreferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferencesHelperFactory create(AppModule module,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new AppModule_ProvidePreferencesHelperFactory(module, appPreferencesHelperProvider);
  }

  public static PreferencesHelper proxyProvidePreferencesHelper(AppModule instance,
      AppPreferencesHelper appPreferencesHelper) {
    // The module method may not return null; if it does, checkNotNull throws a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providePreferencesHelper(appPreferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
