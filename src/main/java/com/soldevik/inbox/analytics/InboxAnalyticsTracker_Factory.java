/*
 * Builds InboxAnalyticsTracker objects for Dagger: get() takes an AnalyticsTracker from the stored
 * provider and passes it to newInstance, which calls the constructor, so each get() call yields a
 * new tracker.
 */
package com.soldevik.inbox.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAnalyticsTracker_Factory implements Factory<InboxAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public InboxAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public InboxAnalyticsTracker get() {
    // The dependency is fetched here, when get() runs, not when the factory is built.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static InboxAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new InboxAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static InboxAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new InboxAnalyticsTracker(analyticsTracker);
  }
}
