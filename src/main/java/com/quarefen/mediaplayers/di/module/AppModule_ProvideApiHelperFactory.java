/*
 * Supplies ApiHelper to Dagger: it asks the AppApiHelper provider for an instance and hands it to
 * the module's provideApiHelper. The instance method get and the static provideInstance follow the
 * same path, and create builds the factory from a module and a provider.
 */
package com.quarefen.mediaplayers.di.module;

import com.quarefen.mediaplayers.data.network.ApiHelper;
import com.quarefen.mediaplayers.data.network.AppApiHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideApiHelperFactory implements Factory<ApiHelper> {
  private final AppModule module;

  private final Provider<AppApiHelper> appApiHelperProvider;

  public AppModule_ProvideApiHelperFactory(AppModule module,
      Provider<AppApiHelper> appApiHelperProvider) {
    this.module = module;
    this.appApiHelperProvider = appApiHelperProvider;
  }

  @Override
  public ApiHelper get() {
    return provideInstance(module, appApiHelperProvider);
  }

  public static ApiHelper provideInstance(AppModule module,
      Provider<AppApiHelper> appApiHelperProvider) {
    // The provider is asked on every call, so its scoping decides whether callers share one
    // AppApiHelper.
    return proxyProvideApiHelper(module, appApiHelperProvider.get());
  }

  public static AppModule_ProvideApiHelperFactory create(AppModule module,
      Provider<AppApiHelper> appApiHelperProvider) {
    return new AppModule_ProvideApiHelperFactory(module, appApiHelperProvider);
  }

  public static ApiHelper proxyProvideApiHelper(AppModule instance,
      AppApiHelper appApiHelper) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideApiHelper(appApiHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
