/*
 * Builds OverallFeedbackBottomSheetViewModel instances for the dependency graph from a
 * hide-sticky-component use case and an analytics tracker. The factory keeps two providers, and
 * get asks each for a value in constructor order, use case first and then tracker. It passes both
 * to newInstance, the one place in this factory that calls the constructor. create is the static
 * way to wrap the providers, and newInstance serves callers that already hold both dependencies.
 */
package com.soldevik.inbox.overallfeedback.prompt.arch.viewmodel;

import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker;
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverallFeedbackBottomSheetViewModel_Factory implements Factory<OverallFeedbackBottomSheetViewModel> {
  private final Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider;

  private final Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider;

  public OverallFeedbackBottomSheetViewModel_Factory(
      Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider) {
    this.hideStickyComponentUseCaseProvider = hideStickyComponentUseCaseProvider;
    this.overallFeedbackAnalyticsTrackerProvider = overallFeedbackAnalyticsTrackerProvider;
  }

  @Override
  public OverallFeedbackBottomSheetViewModel get() {
    // Each call builds a new view model; whether its dependencies are shared depends on how the
    // providers are scoped.
    return newInstance(hideStickyComponentUseCaseProvider.get(), overallFeedbackAnalyticsTrackerProvider.get());
  }

  public static OverallFeedbackBottomSheetViewModel_Factory create(
      Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider) {
    return new OverallFeedbackBottomSheetViewModel_Factory(hideStickyComponentUseCaseProvider, overallFeedbackAnalyticsTrackerProvider);
  }

  public static OverallFeedbackBottomSheetViewModel newInstance(
      HideStickyComponentUseCase hideStickyComponentUseCase,
      OverallFeedbackAnalyticsTracker overallFeedbackAnalyticsTracker) {
    return new OverallFeedbackBottomSheetViewModel(hideStickyComponentUseCase, overallFeedbackAnalyticsTracker);
  }
}
