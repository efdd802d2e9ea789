/*
 * Builds ReservationAnalyticsTracker objects for Dagger from a single AnalyticsTracker provider.
 * The constructor and create only keep the provider. Each get call asks the provider for an
 * AnalyticsTracker and hands it to newInstance, so every call returns a new
 * ReservationAnalyticsTracker.
 */
package com.soldevik.reservation.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReservationAnalyticsTracker_Factory implements Factory<ReservationAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ReservationAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ReservationAnalyticsTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ReservationAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ReservationAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static ReservationAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new ReservationAnalyticsTracker(analyticsTracker);
  }
}
