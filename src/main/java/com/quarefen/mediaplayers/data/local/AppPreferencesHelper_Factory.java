/*
 * Builds AppPreferencesHelper objects for a Dagger graph from providers of a Context, a String and
 * a Gson instance. On each get call provideInstance resolves all three providers and passes the
 * results to a new AppPreferencesHelper, so no helper is reused between calls. create wraps the
 * providers in a factory, and newAppPreferencesHelper builds a helper from values already in hand.
 */
package com.quarefen.mediaplayers.data.local;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppPreferencesHelper_Factory implements Factory<AppPreferencesHelper> {
  private final Provider<Context> contextProvider;

  // A plain String provider: the binding behind it alone decides the value passed as the helper's
  // second constructor argument.
  private final Provider<String> prefFileNameProvider;

  private final Provider<Gson> gsonProvider;

  public AppPreferencesHelper_Factory(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AppPreferencesHelper get() {
    return provideInstance(contextProvider, prefFileNameProvider, gsonProvider);
  }

  public static AppPreferencesHelper provideInstance(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider, Provider<Gson> gsonProvider) {
    // The providers are resolved in context, file name, Gson order, one get each, per call.
    return new AppPreferencesHelper(contextProvider.get(), prefFileNameProvider.get(), gsonProvider.get());
  }

  public static AppPreferencesHelper_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider, Provider<Gson> gsonProvider) {
    return new AppPreferencesHelper_Factory(contextProvider, prefFileNameProvider, gsonProvider);
  }

  // Takes the context, name and Gson directly, so no provider is consulted.
  public static AppPreferencesHelper newAppPreferencesHelper(Context context, String prefFileName,
      Gson gson) {
    return new AppPreferencesHelper(context, prefFileName, gson);
  }
}
