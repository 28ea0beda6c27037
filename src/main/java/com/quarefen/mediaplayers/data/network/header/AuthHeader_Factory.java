/*
 * Builds AuthHeader values from a Long user id and a String token, each from its own provider and
 * read again on every get(). newAuthHeader skips the providers, and create only stores them in a
 * new factory.
 */
package com.quarefen.mediaplayers.data.network.header;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthHeader_Factory implements Factory<AuthHeader> {
  private final Provider<Long> userIdProvider;

  private final Provider<String> tokenProvider;

  public AuthHeader_Factory(Provider<Long> userIdProvider, Provider<String> tokenProvider) {
    this.userIdProvider = userIdProvider;
    this.tokenProvider = tokenProvider;
  }

  @Override
  public AuthHeader get() {
    return provideInstance(userIdProvider, tokenProvider);
  }

  public static AuthHeader provideInstance(Provider<Long> userIdProvider,
      Provider<String> tokenProvider) {
    // The user id is read before the token, and both are passed on unchanged, so a null Long or
    // String from a provider goes straight into the AuthHeader constructor.
    return new AuthHeader(userIdProvider.get(), tokenProvider.get());
  }

  public static AuthHeader_Factory create(Provider<Long> userIdProvider,
      Provider<String> tokenProvider) {
    return new AuthHeader_Factory(userIdProvider, tokenProvider);
  }

  public static AuthHeader newAuthHeader(Long userId, String token) {
    return new AuthHeader(userId, token);
  }
}
