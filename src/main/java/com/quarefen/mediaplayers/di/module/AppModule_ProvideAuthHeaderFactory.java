/*
 * Supplies AuthHeader to the Dagger graph by calling AppModule.provideAuthHeader with a
 * PreferencesHelper taken from its provider. get() goes through the static provideInstance, which
 * resolves the dependency, and then through proxyProvideAuthHeader, which rejects a null result.
 * Nothing is cached here, so every get() call invokes the module method again.
 */
package com.quarefen.mediaplayers.di.module;

import com.quarefen.mediaplayers.data.local.PreferencesHelper;
import com.quarefen.mediaplayers.data.network.header.AuthHeader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAuthHeaderFactory implements Factory<AuthHeader> {
  private final AppModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvideAuthHeaderFactory(AppModule module,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AuthHeader get() {
    return provideInstance(module, preferencesHelperProvider);
  }

  public static AuthHeader provideInstance(AppModule module,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // The helper is fetched from the provider on every call, so the provider decides whether
    // PreferencesHelper is shared or new each time.
    return proxyProvideAuthHeader(module, preferencesHelperProvider.get());
  }

  public static AppModule_ProvideAuthHeaderFactory create(AppModule module,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvideAuthHeaderFactory(module, preferencesHelperProvider);
  }

  public static AuthHeader proxyProvideAuthHeader(AppModule instance,
      PreferencesHelper preferencesHelper) {
    // A null return from the module method makes this throw NullPointerException with the given
    // message.
    return Preconditions.checkNotNull(instance.provideAuthHeader(preferencesHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
