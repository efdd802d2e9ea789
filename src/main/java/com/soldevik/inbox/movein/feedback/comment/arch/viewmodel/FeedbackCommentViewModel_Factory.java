/*
 * Creates FeedbackCommentViewModel from a schedule-submission use case and an analytics tracker.
 * The instance form holds providers and resolves both on every get call, so each call builds a new
 * view model with freshly requested dependencies. The static create only wraps the providers,
 * while newInstance builds a view model directly from values the caller already has.
 */
package com.soldevik.inbox.movein.feedback.comment.arch.viewmodel;

import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker;
import com.soldevik.inbox.movein.feedback.arch.ScheduleMoveInFeedbackSubmissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackCommentViewModel_Factory implements Factory<FeedbackCommentViewModel> {
  private final Provider<ScheduleMoveInFeedbackSubmissionUseCase> scheduleMoveInFeedbackSubmissionUseCaseProvider;

  private final Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider;

  public FeedbackCommentViewModel_Factory(
      Provider<ScheduleMoveInFeedbackSubmissionUseCase> scheduleMoveInFeedbackSubmissionUseCaseProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    this.scheduleMoveInFeedbackSubmissionUseCaseProvider = scheduleMoveInFeedbackSubmissionUseCaseProvider;
    this.moveInFeedbackAnalyticsTrackerProvider = moveInFeedbackAnalyticsTrackerProvider;
  }

  @Override
  public FeedbackCommentViewModel get() {
    // Both providers are resolved before the constructor runs, in the same order as the
    // constructor's parameters. If either provider fails, no view model is built.
    return newInstance(scheduleMoveInFeedbackSubmissionUseCaseProvider.get(), moveInFeedbackAnalyticsTrackerProvider.get());
  }

  public static FeedbackCommentViewModel_Factory create(
      Provider<ScheduleMoveInFeedbackSubmissionUseCase> scheduleMoveInFeedbackSubmissionUseCaseProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    return new FeedbackCommentViewModel_Factory(scheduleMoveInFeedbackSubmissionUseCaseProvider, moveInFeedbackAnalyticsTrackerProvider);
  }

  public static FeedbackCommentViewModel newInstance(
      ScheduleMoveInFeedbackSubmissionUseCase scheduleMoveInFeedbackSubmissionUseCase,
      MoveInFeedbackAnalyticsTracker moveInFeedbackAnalyticsTracker) {
    return new FeedbackCommentViewModel(scheduleMoveInFeedbackSubmissionUseCase, moveInFeedbackAnalyticsTracker);
  }
}
