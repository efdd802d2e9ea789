/*
 * Builds HomeAnalyticsTracker objects from a single analytics tracker dependency. get resolves the
 * provider and passes its value to newInstance, which calls the constructor.
 */
package com.soldevik.guestapp.features.home.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeAnalyticsTracker_Factory implements Factory<HomeAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HomeAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public HomeAnalyticsTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static HomeAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HomeAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Takes an already-resolved tracker, so callers can construct one without going through a
   * provider.
   */
  public static HomeAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new HomeAnalyticsTracker(analyticsTracker);
  }
}
