/*
 * Supplies WalkthroughViewModel instances built from a PersistedCache and a
 * WalkthroughAnalyticsTracker. create and the constructor only store the two providers. Each get
 * call resolves both and forwards them to newInstance, which builds a fresh view model every time.
 */
package com.soldevik.login.walkthrough.arch.viewmodel;

import com.soldevik.guestapp.core.platform.cache.persisted.PersistedCache;
import com.soldevik.login.walkthrough.analytics.WalkthroughAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkthroughViewModel_Factory implements Factory<WalkthroughViewModel> {
  private final Provider<PersistedCache> persistedCacheProvider;

  private final Provider<WalkthroughAnalyticsTracker> walkthroughAnalyticsTrackerProvider;

  public WalkthroughViewModel_Factory(Provider<PersistedCache> persistedCacheProvider,
      Provider<WalkthroughAnalyticsTracker> walkthroughAnalyticsTrackerProvider) {
    this.persistedCacheProvider = persistedCacheProvider;
    this.walkthroughAnalyticsTrackerProvider = walkthroughAnalyticsTrackerProvider;
  }

  @Override
  public WalkthroughViewModel get() {
    // Both providers are asked again on every call and nothing is cached here. Arguments are
    // evaluated left to right, cache before tracker. If the cache provider throws, the tracker is
    // never requested.
    return newInstance(persistedCacheProvider.get(), walkthroughAnalyticsTrackerProvider.get());
  }

  public static WalkthroughViewModel_Factory create(
      Provider<PersistedCache> persistedCacheProvider,
      Provider<WalkthroughAnalyticsTracker> walkthroughAnalyticsTrackerProvider) {
    return new WalkthroughViewModel_Factory(persistedCacheProvider, walkthroughAnalyticsTrackerProvider);
  }

  /**
   * Builds the view model from dependencies that are already resolved. Arguments reach the
   * constructor in the order received.
   */
  public static WalkthroughViewModel newInstance(PersistedCache persistedCache,
      WalkthroughAnalyticsTracker walkthroughAnalyticsTracker) {
    return new WalkthroughViewModel(persistedCache, walkthroughAnalyticsTracker);
  }
}
