/*
 * Builds MoveInFeedbackViewModel instances from providers of its five dependencies: the fetch,
 * observe and schedule-submission use cases, a tag classifier and an analytics tracker. get asks
 * every provider for a value and passes the values, in constructor order, to newInstance, which
 * calls the constructor directly. create only wraps the providers, so no dependency is resolved
 * until get runs. Each get call yields a new view model.
 */
package com.soldevik.inbox.movein.feedback.rating.arch.viewmodel;

import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker;
import com.soldevik.inbox.movein.feedback.arch.FetchMoveInFeedbackUseCase;
import com.soldevik.inbox.movein.feedback.arch.ObserveMoveInFeedbackUseCase;
import com.soldevik.inbox.movein.feedback.arch.ScheduleMoveInFeedbackSubmissionUseCase;
import com.soldevik.inbox.movein.feedback.models.MoveInFeedbackTagClassifier;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class MoveInFeedbackViewModel_Factory implements Factory<MoveInFeedbackViewModel> {
  // The factory stores providers rather than values, so resolution waits until get, and each call
  // can draw fresh instances when a binding is unscoped.
  private final Provider<FetchMoveInFeedbackUseCase> fetchMoveInFeedbackUseCaseProvider;

  private final Provider<ObserveMoveInFeedbackUseCase> observeMoveInFeedbackUseCaseProvider;

  private final Provider<ScheduleMoveInFeedbackSubmissionUseCase> scheduleMoveInFeedbackSubmissionUseCaseProvider;

  private final Provider<MoveInFeedbackTagClassifier> moveInFeedbackTagClassifierProvider;

  private final Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider;

  // The constructor keeps the five providers in the same order that get later reads them.
  public MoveInFeedbackViewModel_Factory(
      Provider<FetchMoveInFeedbackUseCase> fetchMoveInFeedbackUseCaseProvider,
      Provider<ObserveMoveInFeedbackUseCase> observeMoveInFeedbackUseCaseProvider,
      Provider<ScheduleMoveInFeedbackSubmissionUseCase> scheduleMoveInFeedbackSubmissionUseCaseProvider,
      Provider<MoveInFeedbackTagClassifier> moveInFeedbackTagClassifierProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    this.fetchMoveInFeedbackUseCaseProvider = fetchMoveInFeedbackUseCaseProvider;
    this.observeMoveInFeedbackUseCaseProvider = observeMoveInFeedbackUseCaseProvider;
    this.scheduleMoveInFeedbackSubmissionUseCaseProvider = scheduleMoveInFeedbackSubmissionUseCaseProvider;
    this.moveInFeedbackTagClassifierProvider = moveInFeedbackTagClassifierProvider;
    this.moveInFeedbackAnalyticsTrackerProvider = moveInFeedbackAnalyticsTrackerProvider;
  }

  @Override
  public MoveInFeedbackViewModel get() {
    // The argument order must match newInstance's parameter list. The five types all differ, so a
    // mismatch fails to compile rather than silently swapping values.
    return newInstance(fetchMoveInFeedbackUseCaseProvider.get(), observeMoveInFeedbackUseCaseProvider.get(), scheduleMoveInFeedbackSubmissionUseCaseProvider.get(), moveInFeedbackTagClassifierProvider.get(), moveInFeedbackAnalyticsTrackerProvider.get());
  }

  // This is the static entry point used when the graph is wired; it builds a factory without
  // calling get on any provider.
  public static MoveInFeedbackViewModel_Factory create(
      Provider<FetchMoveInFeedbackUseCase> fetchMoveInFeedbackUseCaseProvider,
      Provider<ObserveMoveInFeedbackUseCase> observeMoveInFeedbackUseCaseProvider,
      Provider<ScheduleMoveInFeedbackSubmissionUseCase> scheduleMoveInFeedbackSubmissionUseCaseProvider,
      Provider<MoveInFeedbackTagClassifier> moveInFeedbackTagClassifierProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    return new MoveInFeedbackViewModel_Factory(fetchMoveInFeedbackUseCaseProvider, observeMoveInFeedbackUseCaseProvider, scheduleMoveInFeedbackSubmissionUseCaseProvider, moveInFeedbackTagClassifierProvider, moveInFeedbackAnalyticsTrackerProvider);
  }

  // Skips the providers entirely, so callers that already hold the five dependencies can build the
  // view model directly; the values are passed through with no checks.
  public static MoveInFeedbackViewModel newInstance(FetchMoveInFeedbackUseCase fetchMoveInFeedbackUseCase,
      ObserveMoveInFeedbackUseCase observeMoveInFeedbackUseCase,
      ScheduleMoveInFeedbackSubmissionUseCase scheduleMoveInFeedbackSubmissionUseCase,
      MoveInFeedbackTagClassifier moveInFeedbackTagClassifier,
      MoveInFeedbackAnalyticsTracker moveInFeedbackAnalyticsTracker) {
    return new MoveInFeedbackViewModel(fetchMoveInFeedbackUseCase, observeMoveInFeedbackUseCase, scheduleMoveInFeedbackSubmissionUseCase, moveInFeedbackTagClassifier, moveInFeedbackAnalyticsTracker);
  }
}
