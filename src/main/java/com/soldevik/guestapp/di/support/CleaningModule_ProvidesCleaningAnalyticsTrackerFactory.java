/*
 * Supplies CleaningAnalyticsTracker by resolving the general AnalyticsTracker and passing it to
 * the held CleaningModule, which returns the cleaning-specific tracker. create and the static
 * provide method work like those in the other cleaning factories: one wraps providers, the other
 * takes resolved values.
 */
package com.soldevik.guestapp.di.support;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;
import com.soldevik.support.cleaning.analytics.CleaningAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CleaningModule_ProvidesCleaningAnalyticsTrackerFactory implements Factory<CleaningAnalyticsTracker> {
  private final CleaningModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public CleaningModule_ProvidesCleaningAnalyticsTrackerFactory(
      CleaningModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public CleaningAnalyticsTracker get() {
    // The AnalyticsTracker is looked up on each get(). A null tracker from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        module.providesCleaningAnalyticsTracker(analyticsTrackerProvider.get()));
  }

  public static CleaningModule_ProvidesCleaningAnalyticsTrackerFactory create(
      CleaningModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new CleaningModule_ProvidesCleaningAnalyticsTrackerFactory(module, analyticsTrackerProvider);
  }

  public static CleaningAnalyticsTracker providesCleaningAnalyticsTracker(
      CleaningModule instance,
      AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesCleaningAnalyticsTracker(analyticsTracker));
  }
}
