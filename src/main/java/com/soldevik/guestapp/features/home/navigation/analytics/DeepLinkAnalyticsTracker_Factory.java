/*
 * Builds DeepLinkAnalyticsTracker objects from an analytics tracker and a deep link path provider.
 * Both providers are stored at construction. get pulls one value from each and passes them to
 * newInstance, which calls the constructor, so every get yields a new tracker.
 */
package com.soldevik.guestapp.features.home.navigation.analytics;

import com.soldevik.deeplinks.DeepLinkPathProvider;
import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkAnalyticsTracker_Factory implements Factory<DeepLinkAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DeepLinkPathProvider> deepLinkPathProvider;

  public DeepLinkAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeepLinkPathProvider> deepLinkPathProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.deepLinkPathProvider = deepLinkPathProvider;
  }

  /**
   * Resolves the analytics tracker first and the path provider second, in constructor argument
   * order.
   */
  @Override
  public DeepLinkAnalyticsTracker get() {
    return newInstance(analyticsTrackerProvider.get(), deepLinkPathProvider.get());
  }

  public static DeepLinkAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<DeepLinkPathProvider> deepLinkPathProvider) {
    return new DeepLinkAnalyticsTracker_Factory(analyticsTrackerProvider, deepLinkPathProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a tracker without going through
   * providers.
   */
  public static DeepLinkAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker,
      DeepLinkPathProvider deepLinkPathProvider) {
    return new DeepLinkAnalyticsTracker(analyticsTracker, deepLinkPathProvider);
  }
}
