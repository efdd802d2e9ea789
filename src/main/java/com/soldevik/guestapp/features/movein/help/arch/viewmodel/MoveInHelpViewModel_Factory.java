/*
 * Builds MoveInHelpViewModel instances from a CX-agent use case and a move-in analytics tracker.
 * The factory keeps two providers and asks both for values on every get(). Because newInstance
 * calls the constructor each time, every get() yields a new view model. Callers that already hold
 * both dependencies can call newInstance and skip the providers.
 */
package com.soldevik.guestapp.features.movein.help.arch.viewmodel;

import com.soldevik.cxagent.arch.GetCXAgentUseCase;
import com.soldevik.guestapp.features.movein.analytics.MoveInAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoveInHelpViewModel_Factory implements Factory<MoveInHelpViewModel> {
  private final Provider<GetCXAgentUseCase> getCXAgentUseCaseProvider;

  private final Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider;

  public MoveInHelpViewModel_Factory(Provider<GetCXAgentUseCase> getCXAgentUseCaseProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    this.getCXAgentUseCaseProvider = getCXAgentUseCaseProvider;
    this.moveInAnalyticsTrackerProvider = moveInAnalyticsTrackerProvider;
  }

  @Override
  public MoveInHelpViewModel get() {
    // Arguments are taken in constructor order: the use case first, then the tracker.
    return newInstance(getCXAgentUseCaseProvider.get(), moveInAnalyticsTrackerProvider.get());
  }

  /**
   * Stores the providers without resolving them; nothing is fetched until get() is called.
   */
  public static MoveInHelpViewModel_Factory create(
      Provider<GetCXAgentUseCase> getCXAgentUseCaseProvider,
      Provider<MoveInAnalyticsTracker> moveInAnalyticsTrackerProvider) {
    return new MoveInHelpViewModel_Factory(getCXAgentUseCaseProvider, moveInAnalyticsTrackerProvider);
  }

  public static MoveInHelpViewModel newInstance(GetCXAgentUseCase getCXAgentUseCase,
      MoveInAnalyticsTracker moveInAnalyticsTracker) {
    return new MoveInHelpViewModel(getCXAgentUseCase, moveInAnalyticsTracker);
  }
}
