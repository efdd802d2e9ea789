/*
 * Creates MoveInFeedbackPromptViewModel from a use case that hides the sticky component and an
 * analytics tracker. The instance form holds providers and resolves both on every get call, so
 * each call builds a new view model. The static create only wraps the providers, while newInstance
 * builds a view model directly from values the caller already has.
 */
package com.soldevik.inbox.movein.feedback.prompt.arch.viewmodel;

import com.soldevik.inbox.movein.feedback.analytics.MoveInFeedbackAnalyticsTracker;
import com.soldevik.stickycomponent.arch.HideStickyComponentUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveInFeedbackPromptViewModel_Factory implements Factory<MoveInFeedbackPromptViewModel> {
  private final Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider;

  private final Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider;

  public MoveInFeedbackPromptViewModel_Factory(
      Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    this.hideStickyComponentUseCaseProvider = hideStickyComponentUseCaseProvider;
    this.moveInFeedbackAnalyticsTrackerProvider = moveInFeedbackAnalyticsTrackerProvider;
  }

  @Override
  public MoveInFeedbackPromptViewModel get() {
    // Both providers are resolved first, in the constructor's parameter order. If either provider
    // fails, no view model is built.
    return newInstance(hideStickyComponentUseCaseProvider.get(), moveInFeedbackAnalyticsTrackerProvider.get());
  }

  public static MoveInFeedbackPromptViewModel_Factory create(
      Provider<HideStickyComponentUseCase> hideStickyComponentUseCaseProvider,
      Provider<MoveInFeedbackAnalyticsTracker> moveInFeedbackAnalyticsTrackerProvider) {
    return new MoveInFeedbackPromptViewModel_Factory(hideStickyComponentUseCaseProvider, moveInFeedbackAnalyticsTrackerProvider);
  }

  public static MoveInFeedbackPromptViewModel newInstance(
      HideStickyComponentUseCase hideStickyComponentUseCase,
      MoveInFeedbackAnalyticsTracker moveInFeedbackAnalyticsTracker) {
    return new MoveInFeedbackPromptViewModel(hideStickyComponentUseCase, moveInFeedbackAnalyticsTracker);
  }
}
