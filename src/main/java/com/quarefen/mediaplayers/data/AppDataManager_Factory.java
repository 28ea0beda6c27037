/*
 * Builds AppDataManager instances for Dagger from four providers, taken in constructor order:
 * context, preferences helper, API helper, Gson. get does no caching, so each call pulls a value
 * from every provider and constructs a new AppDataManager; reusing one instance requires wrapping
 * this factory.
 */
package com.quarefen.mediaplayers.data;

import android.content.Context;

import com.google.gson.Gson;
import com.quarefen.mediaplayers.data.local.PreferencesHelper;
import com.quarefen.mediaplayers.data.network.ApiHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppDataManager_Factory implements Factory<AppDataManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<ApiHelper> apiHelperProvider;

  private final Provider<Gson> gsonProvider;

  public AppDataManager_Factory(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.apiHelperProvider = apiHelperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppDataManager get() {
    return provideInstance(contextProvider, preferencesHelperProvider, apiHelperProvider, gsonProvider);
  }

  // Static so get and other factories can share the construction; each provider is read exactly
  // once per call.
  public static AppDataManager provideInstance(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<Gson> gsonProvider) {
    return new AppDataManager(contextProvider.get(), preferencesHelperProvider.get(), apiHelperProvider.get(), gsonProvider.get());
  }

  // Keeps references only; nothing is read from the providers until get runs.
  public static AppDataManager_Factory create(Provider<Context> contextProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<ApiHelper> apiHelperProvider,
      Provider<Gson> gsonProvider) {
    return new AppDataManager_Factory(contextProvider, preferencesHelperProvider, apiHelperProvider, gsonProvider);
  }

  // Skips providers entirely for callers that already hold the four values.
  public static AppDataManager newAppDataManager(Context context,
      PreferencesHelper preferencesHelper, ApiHelper apiHelper, Gson gson) {
    return new AppDataManager(context, preferencesHelper, apiHelper, gson);
  }
}
