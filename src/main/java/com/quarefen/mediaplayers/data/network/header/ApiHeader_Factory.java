/*
 * Creates ApiHeader objects around an AuthHeader. get() and provideInstance take the AuthHeader
 * from a provider on each call, while newApiHeader takes one the caller already built.
 */
package com.quarefen.mediaplayers.data.network.header;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiHeader_Factory implements Factory<ApiHeader> {
  private final Provider<AuthHeader> authHeaderProvider;

  public ApiHeader_Factory(Provider<AuthHeader> authHeaderProvider) {
    this.authHeaderProvider = authHeaderProvider;
  }

  @Override
  public ApiHeader get() {
    // Builds a fresh ApiHeader on every call, holding whatever AuthHeader the provider gives at
    // that moment.
    return provideInstance(authHeaderProvider);
  }

  public static ApiHeader provideInstance(Provider<AuthHeader> authHeaderProvider) {
    return new ApiHeader(authHeaderProvider.get());
  }

  public static ApiHeader_Factory create(Provider<AuthHeader> authHeaderProvider) {
    return new ApiHeader_Factory(authHeaderProvider);
  }

  public static ApiHeader newApiHeader(AuthHeader authHeader) {
    return new ApiHeader(authHeader);
  }
}
