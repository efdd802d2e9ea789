/*
 * Supplies LoginAnalyticsTracker instances for Dagger. get() pulls a fresh AnalyticsTracker from
 * the stored provider on each call and passes it to newInstance, so each call builds a new
 * tracker. create wraps a provider, and newInstance builds a tracker directly from one already
 * obtained.
 */
package com.soldevik.login.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginAnalyticsTracker_Factory implements Factory<LoginAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LoginAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LoginAnalyticsTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static LoginAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LoginAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static LoginAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new LoginAnalyticsTracker(analyticsTracker);
  }
}
