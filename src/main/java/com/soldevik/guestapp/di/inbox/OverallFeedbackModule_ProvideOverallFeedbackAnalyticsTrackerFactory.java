/*
 * Wraps the app-wide AnalyticsTracker into an OverallFeedbackAnalyticsTracker. get() resolves the
 * tracker from its provider and passes it to OverallFeedbackModule.INSTANCE, whose result must be
 * non-null.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;
import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OverallFeedbackModule_ProvideOverallFeedbackAnalyticsTrackerFactory
    implements Factory<OverallFeedbackAnalyticsTracker> {
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public OverallFeedbackModule_ProvideOverallFeedbackAnalyticsTrackerFactory(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public OverallFeedbackAnalyticsTracker get() {
    // The underlying tracker is fetched on every call, so each result wraps whatever instance the
    // provider yields at that moment.
    return provideOverallFeedbackAnalyticsTracker(analyticsTrackerProvider.get());
  }

  public static OverallFeedbackModule_ProvideOverallFeedbackAnalyticsTrackerFactory create(
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new OverallFeedbackModule_ProvideOverallFeedbackAnalyticsTrackerFactory(
        analyticsTrackerProvider
    );
  }

  public static OverallFeedbackAnalyticsTracker provideOverallFeedbackAnalyticsTracker(
      AnalyticsTracker analyticsTracker) {
    // Throws a NullPointerException instead of returning null if the module yields no tracker.
    return Preconditions.checkNotNullFromProvides(
        OverallFeedbackModule.INSTANCE.provideOverallFeedbackAnalyticsTracker(analyticsTracker)
    );
  }
}
