/*
 * Builds PaymentTimelineAnalyticsTracker objects from a provider of AnalyticsTracker. get asks the
 * provider for a tracker and passes it to newInstance, which calls the constructor. create and the
 * constructor only store the provider, so nothing is resolved until get runs.
 */
package com.soldevik.paymenttimeline.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTimelineAnalyticsTracker_Factory implements Factory<PaymentTimelineAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public PaymentTimelineAnalyticsTracker_Factory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PaymentTimelineAnalyticsTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static PaymentTimelineAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PaymentTimelineAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Returns a new tracker on every call.
   */
  public static PaymentTimelineAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new PaymentTimelineAnalyticsTracker(analyticsTracker);
  }
}
