/*
 * Builds TrackRepository instances for Dagger from a TrackDao provider. Each get asks the provider
 * for a DAO and constructs a new repository. create wraps a provider, and newTrackRepository takes
 * a DAO directly without a provider.
 */
package com.quarefen.mediaplayers.data.db.repository;

import com.quarefen.mediaplayers.data.db.dao.TrackDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackRepository_Factory implements Factory<TrackRepository> {
  private final Provider<TrackDao> trackDaoProvider;

  public TrackRepository_Factory(Provider<TrackDao> trackDaoProvider) {
    this.trackDaoProvider = trackDaoProvider;
  }

  @Override
  public TrackRepository get() {
    return provideInstance(trackDaoProvider);
  }

  public static TrackRepository provideInstance(Provider<TrackDao> trackDaoProvider) {
    return new TrackRepository(trackDaoProvider.get());
  }

  public static TrackRepository_Factory create(Provider<TrackDao> trackDaoProvider) {
    return new TrackRepository_Factory(trackDaoProvider);
  }

  public static TrackRepository newTrackRepository(TrackDao trackDao) {
    return new TrackRepository(trackDao);
  }
}
