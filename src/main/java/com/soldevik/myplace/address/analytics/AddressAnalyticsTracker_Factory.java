/*
 * Builds AddressAnalyticsTracker objects. The factory keeps a Provider of the shared
 * AnalyticsTracker. Each get() takes a tracker from that provider and passes it to newInstance,
 * the plain constructor call, which callers can also use directly when they already hold a
 * tracker.
 */
package com.soldevik.myplace.address.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressAnalyticsTracker_Factory implements Factory<AddressAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public AddressAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public AddressAnalyticsTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static AddressAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new AddressAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static AddressAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new AddressAnalyticsTracker(analyticsTracker);
  }
}
