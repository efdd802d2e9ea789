/*
 * Builds FeedbackSubmittedViewModel instances from providers of an observe use case and an
 * analytics tracker. get resolves both providers and passes the values to newInstance, which calls
 * the constructor directly. create only wraps the providers, so nothing is resolved until get
 * runs, and each get call returns a new view model.
 */
package com.soldevik.inbox.movein.feedback.submitted.arch.viewmodel;

import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker;
import com.soldevik.inbox.movein.feedback.arch.ObserveMoveInFeedbackUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FeedbackSubmittedViewModel_Factory implements Factory<FeedbackSubmittedViewModel> {
  // Held as a provider so that resolution waits until get is called.
  private final Provider<ObserveMoveInFeedbackUseCase> observeMoveInFeedbackUseCaseProvider;

  private final Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider;

  public FeedbackSubmittedViewModel_Factory(
      Provider<ObserveMoveInFeedbackUseCase> observeMoveInFeedbackUseCaseProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    this.observeMoveInFeedbackUseCaseProvider = observeMoveInFeedbackUseCaseProvider;
    this.moveInFeedbackAnalyticsTrackerProvider = moveInFeedbackAnalyticsTrackerProvider;
  }

  @Override
  public FeedbackSubmittedViewModel get() {
    // The argument order follows the constructor: the observe use case first, then the tracker.
    return newInstance(observeMoveInFeedbackUseCaseProvider.get(), moveInFeedbackAnalyticsTrackerProvider.get());
  }

  public static FeedbackSubmittedViewModel_Factory create(
      Provider<ObserveMoveInFeedbackUseCase> observeMoveInFeedbackUseCaseProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    return new FeedbackSubmittedViewModel_Factory(observeMoveInFeedbackUseCaseProvider, moveInFeedbackAnalyticsTrackerProvider);
  }

  // Lets callers that already hold both dependencies skip the providers; the values are passed
  // through unchecked.
  public static FeedbackSubmittedViewModel newInstance(
      ObserveMoveInFeedbackUseCase observeMoveInFeedbackUseCase,
      MoveInFeedbackAnalyticsTracker moveInFeedbackAnalyticsTracker) {
    return new FeedbackSubmittedViewModel(observeMoveInFeedbackUseCase, moveInFeedbackAnalyticsTracker);
  }
}
