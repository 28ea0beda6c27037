/*
 * Builds AppApiHelper objects for a Dagger dependency graph from three providers: Context,
 * ApiHeader and PreferencesHelper. get() reads each provider at call time and hands the three
 * values to provideInstance. The static create wraps given providers in a new factory, and
 * newAppApiHelper builds the helper straight from values the caller already has.
 */
package com.quarefen.mediaplayers.data.network;

import android.content.Context;

import com.quarefen.mediaplayers.data.local.PreferencesHelper;
import com.quarefen.mediaplayers.data.network.header.ApiHeader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppApiHelper_Factory implements Factory<AppApiHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiHeader> apiHeaderProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppApiHelper_Factory(Provider<Context> contextProvider,
      Provider<ApiHeader> apiHeaderProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.apiHeaderProvider = apiHeaderProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public AppApiHelper get() {
    // Each call reads the providers again and builds a new AppApiHelper, because the factory
    // caches nothing; any reuse comes from how the providers themselves are scoped.
    return provideInstance(contextProvider, apiHeaderProvider, preferencesHelperProvider);
  }

  public static AppApiHelper provideInstance(Provider<Context> contextProvider,
      Provider<ApiHeader> apiHeaderProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    // The providers are read in the constructor's argument order: context, then API header, then
    // preferences.
    return new AppApiHelper(contextProvider.get(), apiHeaderProvider.get(), preferencesHelperProvider.get());
  }

  public static AppApiHelper_Factory create(Provider<Context> contextProvider,
      Provider<ApiHeader> apiHeaderProvider, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppApiHelper_Factory(contextProvider, apiHeaderProvider, preferencesHelperProvider);
  }

  public static AppApiHelper newAppApiHelper(Context context, ApiHeader apiHeader,
      PreferencesHelper preferencesHelper) {
    return new AppApiHelper(context, apiHeader, preferencesHelper);
  }
}
