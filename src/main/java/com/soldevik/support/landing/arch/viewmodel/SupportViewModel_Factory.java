/*
 * Builds SupportViewModel for Dagger from ten dependencies: reservation lookup, cleaning
 * configuration, agent and unread chat count observers, cleaning task and general task observers,
 * an item mapper, two analytics trackers and a background scheduler. Each dependency is held as a
 * Provider field; get() resolves all ten and passes them to newInstance, which calls the
 * constructor. create() is the static way to build the factory, and newInstance lets code that
 * already holds the values construct the view model directly. Argument order is the same in the
 * constructor, create, get and newInstance, and must stay aligned with the SupportViewModel
 * constructor.
 */
package com.soldevik.support.landing.arch.viewmodel;

import com.soldevik.cxagent.arch.ObserveCXAgentUseCase;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.analytics.SupportAnalyticsTracker;
import com.soldevik.support.arch.ObserveCleaningTasksUseCase;
import com.soldevik.support.arch.ObserveUnreadChatsCountUseCase;
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.support.landing.ui.items.SupportItemMapper;
import com.soldevik.support.task.analytics.TaskAnalyticsTracker;
import com.soldevik.support.task.arch.ObserveTasksUseCase;
import com.soldevik.synchronization.BackgroundScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
  /**
   * Fields follow constructor parameter order and stay unresolved, so nothing is built until
   * get().
   */
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  private final Provider<ObserveCXAgentUseCase> observeCXAgentUseCaseProvider;

  private final Provider<ObserveUnreadChatsCountUseCase> observeUnreadChatsCountUseCaseProvider;

  private final Provider<ObserveCleaningTasksUseCase> observeCleaningTasksUseCaseProvider;

  private final Provider<ObserveTasksUseCase> observeTasksUseCaseProvider;

  private final Provider<SupportItemMapper> supportItemMapperProvider;

  private final Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider;

  private final Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider;

  /**
   * Last of the ten providers, matching the final SupportViewModel constructor parameter.
   */
  private final Provider<BackgroundScheduler> backgroundSchedulerProvider;

  /**
   * Only stores the ten providers; calling none of them keeps factory construction cheap and
   * defers any failure in building a dependency to get().
   */
  public SupportViewModel_Factory(Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<ObserveCXAgentUseCase> observeCXAgentUseCaseProvider,
      Provider<ObserveUnreadChatsCountUseCase> observeUnreadChatsCountUseCaseProvider,
      Provider<ObserveCleaningTasksUseCase> observeCleaningTasksUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<SupportItemMapper> supportItemMapperProvider,
      Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.observeCXAgentUseCaseProvider = observeCXAgentUseCaseProvider;
    this.observeUnreadChatsCountUseCaseProvider = observeUnreadChatsCountUseCaseProvider;
    this.observeCleaningTasksUseCaseProvider = observeCleaningTasksUseCaseProvider;
    this.observeTasksUseCaseProvider = observeTasksUseCaseProvider;
    this.supportItemMapperProvider = supportItemMapperProvider;
    this.supportAnalyticsTrackerProvider = supportAnalyticsTrackerProvider;
    this.taskAnalyticsTrackerProvider = taskAnalyticsTrackerProvider;
    this.backgroundSchedulerProvider = backgroundSchedulerProvider;
  }

  @Override
  public SupportViewModel get() {
    // Every provider is asked again on each call, left to right, so a second view model may
    // receive new or shared dependencies depending on each provider. Values go in by position; all
    // ten parameter types differ, so a swapped pair would fail to compile rather than silently mix
    // dependencies.
    return newInstance(getReservationUseCaseProvider.get(), observeCleaningConfigurationUseCaseProvider.get(), observeCXAgentUseCaseProvider.get(), observeUnreadChatsCountUseCaseProvider.get(), observeCleaningTasksUseCaseProvider.get(), observeTasksUseCaseProvider.get(), supportItemMapperProvider.get(), supportAnalyticsTrackerProvider.get(), taskAnalyticsTrackerProvider.get(), backgroundSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order and resolving
   * none of them.
   */
  public static SupportViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<ObserveCXAgentUseCase> observeCXAgentUseCaseProvider,
      Provider<ObserveUnreadChatsCountUseCase> observeUnreadChatsCountUseCaseProvider,
      Provider<ObserveCleaningTasksUseCase> observeCleaningTasksUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<SupportItemMapper> supportItemMapperProvider,
      Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider,
      Provider<BackgroundScheduler> backgroundSchedulerProvider) {
    return new SupportViewModel_Factory(getReservationUseCaseProvider, observeCleaningConfigurationUseCaseProvider, observeCXAgentUseCaseProvider, observeUnreadChatsCountUseCaseProvider, observeCleaningTasksUseCaseProvider, observeTasksUseCaseProvider, supportItemMapperProvider, supportAnalyticsTrackerProvider, taskAnalyticsTrackerProvider, backgroundSchedulerProvider);
  }

  /**
   * Direct path to the view model that bypasses providers entirely, for callers that already hold
   * resolved dependencies.
   */
  public static SupportViewModel newInstance(GetReservationUseCase getReservationUseCase,
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      ObserveCXAgentUseCase observeCXAgentUseCase,
      ObserveUnreadChatsCountUseCase observeUnreadChatsCountUseCase,
      ObserveCleaningTasksUseCase observeCleaningTasksUseCase,
      ObserveTasksUseCase observeTasksUseCase, SupportItemMapper supportItemMapper,
      SupportAnalyticsTracker supportAnalyticsTracker,
      TaskAnalyticsTracker taskAnalyticsTracker, BackgroundScheduler backgroundScheduler) {
    // Arguments are forwarded unchanged in declared order; adding a constructor parameter means
    // updating this call, get(), create and the fields together.
    return new SupportViewModel(getReservationUseCase, observeCleaningConfigurationUseCase, observeCXAgentUseCase, observeUnreadChatsCountUseCase, observeCleaningTasksUseCase, observeTasksUseCase, supportItemMapper, supportAnalyticsTracker, taskAnalyticsTracker, backgroundScheduler);
  }
}
