/*
 * Builds ParkingInformationAnalyticsTracker objects for Dagger from the single AnalyticsTracker
 * dependency, which is held as a provider. get resolves that provider and passes the value to
 * newInstance, which calls the constructor. create and newInstance are static entry points: one
 * for wiring with providers, one for direct construction with a ready tracker.
 */
package com.soldevik.amenities.parking.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParkingInformationAnalyticsTracker_Factory implements Factory<ParkingInformationAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ParkingInformationAnalyticsTracker_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ParkingInformationAnalyticsTracker get() {
    // Constructs a new tracker on each call, asking the provider again for its AnalyticsTracker.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static ParkingInformationAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ParkingInformationAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static ParkingInformationAnalyticsTracker newInstance(
      AnalyticsTracker analyticsTracker) {
    return new ParkingInformationAnalyticsTracker(analyticsTracker);
  }
}
