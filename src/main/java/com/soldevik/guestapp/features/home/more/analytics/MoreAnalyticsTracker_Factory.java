/*
 * Builds MoreAnalyticsTracker objects for Dagger's Factory interface: the stored Provider of
 * AnalyticsTracker is asked for a tracker on each get call, and that tracker is handed to the
 * constructor through newInstance.
 */
package com.soldevik.guestapp.features.home.more.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreAnalyticsTracker_Factory implements Factory<MoreAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MoreAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MoreAnalyticsTracker get() {
    // Each call constructs a new MoreAnalyticsTracker; the factory itself keeps no instance
    // between calls.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static MoreAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MoreAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static MoreAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new MoreAnalyticsTracker(analyticsTracker);
  }
}
