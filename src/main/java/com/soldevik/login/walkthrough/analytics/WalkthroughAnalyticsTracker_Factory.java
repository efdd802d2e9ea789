/*
 * Builds WalkthroughAnalyticsTracker objects for Dagger from one AnalyticsTracker dependency.
 * create wraps the AnalyticsTracker provider in a new factory. Each get call asks that provider
 * for a tracker and passes it to newInstance, which calls the constructor, so every call yields a
 * new WalkthroughAnalyticsTracker.
 */
package com.soldevik.login.walkthrough.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalkthroughAnalyticsTracker_Factory implements Factory<WalkthroughAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public WalkthroughAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public WalkthroughAnalyticsTracker get() {
    return newInstance(analyticsTrackerProvider.get());
  }

  public static WalkthroughAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new WalkthroughAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  /**
   * Callers that already hold an AnalyticsTracker can use this directly, without any provider.
   */
  public static WalkthroughAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new WalkthroughAnalyticsTracker(analyticsTracker);
  }
}
