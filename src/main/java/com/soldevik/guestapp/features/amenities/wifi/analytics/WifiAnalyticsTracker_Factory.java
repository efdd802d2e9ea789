/*
 * Builds WifiAnalyticsTracker objects from an AnalyticsTracker provider. Each get() asks the
 * provider for a value and passes it to newInstance, which calls the constructor. create only
 * wraps the provider, and newInstance can be used on its own when an AnalyticsTracker is already
 * at hand.
 */
package com.soldevik.guestapp.features.amenities.wifi.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WifiAnalyticsTracker_Factory implements Factory<WifiAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public WifiAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public WifiAnalyticsTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static WifiAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new WifiAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static WifiAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new WifiAnalyticsTracker(analyticsTracker);
  }
}
