/*
 * Builds MyPlaceAnalyticsTracker objects. The factory keeps a Provider of AnalyticsTracker. Each
 * get() takes a tracker from it and passes it to newInstance, the static constructor call, which
 * can also be used directly when a tracker is already at hand.
 */
package com.soldevik.myplace.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPlaceAnalyticsTracker_Factory implements Factory<MyPlaceAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MyPlaceAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MyPlaceAnalyticsTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static MyPlaceAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MyPlaceAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static MyPlaceAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new MyPlaceAnalyticsTracker(analyticsTracker);
  }
}
