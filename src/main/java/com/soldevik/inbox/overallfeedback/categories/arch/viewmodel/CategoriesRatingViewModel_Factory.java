/*
 * Builds CategoriesRatingViewModel instances for Dagger from five providers: the update, observe
 * and submit feedback use cases, the item mapper and the analytics tracker. The constructor and
 * create only store the providers. get resolves all five and passes them to newInstance, which
 * calls the view model's constructor. newInstance can also be called directly with ready
 * dependencies, which skips the providers.
 */
package com.soldevik.inbox.overallfeedback.categories.arch.viewmodel;

import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker;
import com.soldevik.inbox.overallfeedback.arch.ObserveOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.arch.SubmitOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.arch.UpdateOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.categories.ui.items.CategoriesItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesRatingViewModel_Factory implements Factory<CategoriesRatingViewModel> {
  private final Provider<UpdateOverallFeedbackUseCase> updateOverallFeedbackUseCaseProvider;

  private final Provider<ObserveOverallFeedbackUseCase> observeOverallFeedbackUseCaseProvider;

  private final Provider<SubmitOverallFeedbackUseCase> submitOverallFeedbackUseCaseProvider;

  private final Provider<CategoriesItemMapper> categoriesItemMapperProvider;

  private final Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider;

  public CategoriesRatingViewModel_Factory(
      Provider<UpdateOverallFeedbackUseCase> updateOverallFeedbackUseCaseProvider,
      Provider<ObserveOverallFeedbackUseCase> observeOverallFeedbackUseCaseProvider,
      Provider<SubmitOverallFeedbackUseCase> submitOverallFeedbackUseCaseProvider,
      Provider<CategoriesItemMapper> categoriesItemMapperProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider) {
    this.updateOverallFeedbackUseCaseProvider = updateOverallFeedbackUseCaseProvider;
    this.observeOverallFeedbackUseCaseProvider = observeOverallFeedbackUseCaseProvider;
    this.submitOverallFeedbackUseCaseProvider = submitOverallFeedbackUseCaseProvider;
    this.categoriesItemMapperProvider = categoriesItemMapperProvider;
    this.overallFeedbackAnalyticsTrackerProvider = overallFeedbackAnalyticsTrackerProvider;
  }

  /**
   * Each call asks every provider again and constructs a new view model, so two calls never return
   * the same object. The argument order is update, observe, submit, mapper, tracker, and it must
   * match the constructor's.
   */
  @Override
  public CategoriesRatingViewModel get() {
    return newInstance(updateOverallFeedbackUseCaseProvider.get(), observeOverallFeedbackUseCaseProvider.get(), submitOverallFeedbackUseCaseProvider.get(), categoriesItemMapperProvider.get(), overallFeedbackAnalyticsTrackerProvider.get());
  }

  /**
   * Has the same effect as the constructor and calls no provider, so a dependency that cannot be
   * built only fails once get runs.
   */
  public static CategoriesRatingViewModel_Factory create(
      Provider<UpdateOverallFeedbackUseCase> updateOverallFeedbackUseCaseProvider,
      Provider<ObserveOverallFeedbackUseCase> observeOverallFeedbackUseCaseProvider,
      Provider<SubmitOverallFeedbackUseCase> submitOverallFeedbackUseCaseProvider,
      Provider<CategoriesItemMapper> categoriesItemMapperProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider) {
    return new CategoriesRatingViewModel_Factory(updateOverallFeedbackUseCaseProvider, observeOverallFeedbackUseCaseProvider, submitOverallFeedbackUseCaseProvider, categoriesItemMapperProvider, overallFeedbackAnalyticsTrackerProvider);
  }

  /**
   * Each parameter has its own type, so a mismatch with the view model's constructor fails at
   * compile time rather than silently swapping values.
   */
  public static CategoriesRatingViewModel newInstance(UpdateOverallFeedbackUseCase updateOverallFeedbackUseCase,
      ObserveOverallFeedbackUseCase observeOverallFeedbackUseCase,
      SubmitOverallFeedbackUseCase submitOverallFeedbackUseCase,
      CategoriesItemMapper categoriesItemMapper,
      OverallFeedbackAnalyticsTracker overallFeedbackAnalyticsTracker) {
    return new CategoriesRatingViewModel(updateOverallFeedbackUseCase, observeOverallFeedbackUseCase, submitOverallFeedbackUseCase, categoriesItemMapper, overallFeedbackAnalyticsTracker);
  }
}
