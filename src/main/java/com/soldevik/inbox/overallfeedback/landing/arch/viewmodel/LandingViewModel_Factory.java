/*
 * Builds LandingViewModel instances for Dagger from six providers: the fetch, update and observe
 * feedback use cases, the submitted-item mapper, the analytics tracker and the landing mapper. The
 * constructor and create only keep the providers, and get resolves all six and forwards them to
 * newInstance, which calls the view model's constructor. Because nothing is resolved before get, a
 * dependency that cannot be built only fails when a view model is requested.
 */
package com.soldevik.inbox.overallfeedback.landing.arch.viewmodel;

import com.soldevik.inbox.overallfeedback.analytics.OverallFeedbackAnalyticsTracker;
import com.soldevik.inbox.overallfeedback.arch.FetchOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.arch.ObserveOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.arch.UpdateOverallFeedbackUseCase;
import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackLandingMapper;
import com.soldevik.inbox.overallfeedback.landing.ui.items.OverallFeedbackSubmittedItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingViewModel_Factory implements Factory<LandingViewModel> {
  private final Provider<FetchOverallFeedbackUseCase> fetchOverallFeedbackUseCaseProvider;

  private final Provider<UpdateOverallFeedbackUseCase> updateOverallFeedbackUseCaseProvider;

  private final Provider<ObserveOverallFeedbackUseCase> observeOverallFeedbackUseCaseProvider;

  private final Provider<OverallFeedbackSubmittedItemMapper> overallFeedbackSubmittedItemMapperProvider;

  private final Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider;

  private final Provider<OverallFeedbackLandingMapper> overallFeedbackLandingMapperProvider;

  /**
   * Providers are stored in the order of the view model's constructor parameters, so the landing
   * mapper comes last, after the tracker, rather than next to the submitted-item mapper.
   */
  public LandingViewModel_Factory(
      Provider<FetchOverallFeedbackUseCase> fetchOverallFeedbackUseCaseProvider,
      Provider<UpdateOverallFeedbackUseCase> updateOverallFeedbackUseCaseProvider,
      Provider<ObserveOverallFeedbackUseCase> observeOverallFeedbackUseCaseProvider,
      Provider<OverallFeedbackSubmittedItemMapper> overallFeedbackSubmittedItemMapperProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider,
      Provider<OverallFeedbackLandingMapper> overallFeedbackLandingMapperProvider) {
    this.fetchOverallFeedbackUseCaseProvider = fetchOverallFeedbackUseCaseProvider;
    this.updateOverallFeedbackUseCaseProvider = updateOverallFeedbackUseCaseProvider;
    this.observeOverallFeedbackUseCaseProvider = observeOverallFeedbackUseCaseProvider;
    this.overallFeedbackSubmittedItemMapperProvider = overallFeedbackSubmittedItemMapperProvider;
    this.overallFeedbackAnalyticsTrackerProvider = overallFeedbackAnalyticsTrackerProvider;
    this.overallFeedbackLandingMapperProvider = overallFeedbackLandingMapperProvider;
  }

  /**
   * Every call fetches all six dependencies afresh from their providers and creates a new
   * LandingViewModel. Whether the dependencies themselves are shared depends on each provider.
   */
  @Override
  public LandingViewModel get() {
    return newInstance(fetchOverallFeedbackUseCaseProvider.get(), updateOverallFeedbackUseCaseProvider.get(), observeOverallFeedbackUseCaseProvider.get(), overallFeedbackSubmittedItemMapperProvider.get(), overallFeedbackAnalyticsTrackerProvider.get(), overallFeedbackLandingMapperProvider.get());
  }

  /**
   * Has the same effect as the constructor and resolves no provider.
   */
  public static LandingViewModel_Factory create(
      Provider<FetchOverallFeedbackUseCase> fetchOverallFeedbackUseCaseProvider,
      Provider<UpdateOverallFeedbackUseCase> updateOverallFeedbackUseCaseProvider,
      Provider<ObserveOverallFeedbackUseCase> observeOverallFeedbackUseCaseProvider,
      Provider<OverallFeedbackSubmittedItemMapper> overallFeedbackSubmittedItemMapperProvider,
      Provider<OverallFeedbackAnalyticsTracker> overallFeedbackAnalyticsTrackerProvider,
      Provider<OverallFeedbackLandingMapper> overallFeedbackLandingMapperProvider) {
    return new LandingViewModel_Factory(fetchOverallFeedbackUseCaseProvider, updateOverallFeedbackUseCaseProvider, observeOverallFeedbackUseCaseProvider, overallFeedbackSubmittedItemMapperProvider, overallFeedbackAnalyticsTrackerProvider, overallFeedbackLandingMapperProvider);
  }

  /**
   * Takes ready dependencies and skips the providers. Each parameter has its own type, so an order
   * mismatch with the view model's constructor is a compile error.
   */
  public static LandingViewModel newInstance(FetchOverallFeedbackUseCase fetchOverallFeedbackUseCase,
      UpdateOverallFeedbackUseCase updateOverallFeedbackUseCase,
      ObserveOverallFeedbackUseCase observeOverallFeedbackUseCase,
      OverallFeedbackSubmittedItemMapper overallFeedbackSubmittedItemMapper,
      OverallFeedbackAnalyticsTracker overallFeedbackAnalyticsTracker,
      OverallFeedbackLandingMapper overallFeedbackLandingMapper) {
    return new LandingViewModel(fetchOverallFeedbackUseCase, updateOverallFeedbackUseCase, observeOverallFeedbackUseCase, overallFeedbackSubmittedItemMapper, overallFeedbackAnalyticsTracker, overallFeedbackLandingMapper);
  }
}
