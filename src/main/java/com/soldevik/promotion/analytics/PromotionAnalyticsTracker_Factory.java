/*
 * Builds PromotionAnalyticsTracker instances from a supplied AnalyticsTracker provider. get
 * resolves the provider and hands the result to newInstance, which calls the tracker's
 * constructor. create is a static shortcut for the constructor.
 */
package com.soldevik.promotion.analytics;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PromotionAnalyticsTracker_Factory implements Factory<PromotionAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public PromotionAnalyticsTracker_Factory(Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public PromotionAnalyticsTracker get() {
    // Nothing is cached here, so every get call resolves the provider again and constructs a new
    // tracker.
    return newInstance(analyticsTrackerProvider.get());
  }

  public static PromotionAnalyticsTracker_Factory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new PromotionAnalyticsTracker_Factory(analyticsTrackerProvider);
  }

  public static PromotionAnalyticsTracker newInstance(AnalyticsTracker analyticsTracker) {
    return new PromotionAnalyticsTracker(analyticsTracker);
  }
}
