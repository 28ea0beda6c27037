/*
 * Supplies the String returned by AppModule.providePreferenceName to Dagger's graph; get,
 * provideInstance and proxyProvidePreferenceName all end in that one module call.
 */
package com.quarefen.mediaplayers.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePreferenceNameFactory implements Factory<String> {
  // Fixed at construction and used on every get.
  private final AppModule module;

  public AppModule_ProvidePreferenceNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(AppModule module) {
    return proxyProvidePreferenceName(module);
  }

  public static AppModule_ProvidePreferenceNameFactory create(AppModule module) {
    return new AppModule_ProvidePreferenceNameFactory(module);
  }

  public static String proxyProvidePreferenceName(AppModule instance) {
    // A null name fails here with a NullPointerException and this message.
    return Preconditions.checkNotNull(instance.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
