/*
 * Builds SuccessfulOverallFeedbackViewModel instances for the dependency graph from an
 * observe-feedback use case and an analytics tracker. get asks each stored provider for a value,
 * use case first, and forwards both to newInstance, the one place in this factory that calls the
 * constructor. create is the static way to build the factory from providers. newInstance serves
 * callers that already hold both dependencies.
 */
package com.soldevik.inbox.overallfeedback.success.arch.viewmodel;

import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker;
import com.soldevik.inbox.overallfeedback.arch.ObserveOverallFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuccessfulOverallFeedbackViewModel_Factory implements Factory<SuccessfulOverallFeedbackViewModel> {
  private final Provider<ObserveOverallFeedbackUseCase> observeOverallFeedbackUseCaseProvider;

  private final Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider;

  public SuccessfulOverallFeedbackViewModel_Factory(
      Provider<ObserveOverallFeedbackUseCase> observeOverallFeedbackUseCaseProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider) {
    this.observeOverallFeedbackUseCaseProvider = observeOverallFeedbackUseCaseProvider;
    this.overallFeedbackAnalyticsTrackerProvider = overallFeedbackAnalyticsTrackerProvider;
  }

  @Override
  public SuccessfulOverallFeedbackViewModel get() {
    // A new view model is made on each call; whether its dependencies are shared depends on how
    // the providers are scoped.
    return newInstance(observeOverallFeedbackUseCaseProvider.get(), overallFeedbackAnalyticsTrackerProvider.get());
  }

  public static SuccessfulOverallFeedbackViewModel_Factory create(
      Provider<ObserveOverallFeedbackUseCase> observeOverallFeedbackUseCaseProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider) {
    return new SuccessfulOverallFeedbackViewModel_Factory(observeOverallFeedbackUseCaseProvider, overallFeedbackAnalyticsTrackerProvider);
  }

  public static SuccessfulOverallFeedbackViewModel newInstance(
      ObserveOverallFeedbackUseCase observeOverallFeedbackUseCase,
      OverallFeedbackAnalyticsTracker overallFeedbackAnalyticsTracker) {
    return new SuccessfulOverallFeedbackViewModel(observeOverallFeedbackUseCase, overallFeedbackAnalyticsTracker);
  }
}
