/*
 * Lets Dagger build MoveInAnalyticsTracker from a Provider of AnalyticsTracker. Dagger wires the
 * provider once through create, and each get() then builds a tracker through newInstance.
 */
package com.soldevik.guestapp.features.movein.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveInAnalyticsTracker_Factory implements Factory<MoveInAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MoveInAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MoveInAnalyticsTracker get() {
    // The provider is asked again on every call, so whether trackers share one AnalyticsTracker
    // depends on how that binding is scoped.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static MoveInAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MoveInAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static MoveInAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new MoveInAnalyticsTracker(analyticsTracker);
  }
}
