/*
 * Constructs CleaningListViewModel for Dagger from six dependencies. Three are use cases that
 * observe reservations, cleaning tasks and cleaning configuration. The others are a user use case,
 * a list item mapper and an analytics tracker. create or the constructor stores one provider per
 * dependency, get resolves all six, and newInstance passes them to the view model constructor. A
 * caller that already holds built dependencies can use newInstance directly.
 */
package com.soldevik.support.cleaning.list.arch.viewmodel;

import com.soldevik.reservation.arch.ObserveReservationsUseCase;
import com.soldevik.support.analytics.SupportAnalyticsTracker;
import com.soldevik.support.arch.ObserveCleaningTasksUseCase;
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.support.cleaning.list.ui.items.CleaningListItemMapper;
import com.soldevik.user.arch.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleaningListViewModel_Factory implements Factory<CleaningListViewModel> {
  private final Provider<ObserveReservationsUseCase> observeReservationsUseCaseProvider;

  private final Provider<ObserveCleaningTasksUseCase> observeCleaningTasksUseCaseProvider;

  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<CleaningListItemMapper> cleaningListItemMapperProvider;

  private final Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider;

  /**
   * Each of the six parameters has its own type, so swapping two of them here, in create or in
   * newInstance fails to compile instead of silently mixing up dependencies.
   */
  public CleaningListViewModel_Factory(
      Provider<ObserveReservationsUseCase> observeReservationsUseCaseProvider,
      Provider<ObserveCleaningTasksUseCase> observeCleaningTasksUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<CleaningListItemMapper> cleaningListItemMapperProvider,
      Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider) {
    this.observeReservationsUseCaseProvider = observeReservationsUseCaseProvider;
    this.observeCleaningTasksUseCaseProvider = observeCleaningTasksUseCaseProvider;
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.cleaningListItemMapperProvider = cleaningListItemMapperProvider;
    this.supportAnalyticsTrackerProvider = supportAnalyticsTrackerProvider;
  }

  @Override
  public CleaningListViewModel get() {
    // Java evaluates these arguments left to right, so the providers are asked in field order. If
    // one throws, the view model is not built and the later providers are not asked at all. Each
    // successful call produces a new view model.
    return newInstance(observeReservationsUseCaseProvider.get(), observeCleaningTasksUseCaseProvider.get(), observeCleaningConfigurationUseCaseProvider.get(), getUserUseCaseProvider.get(), cleaningListItemMapperProvider.get(), supportAnalyticsTrackerProvider.get());
  }

  public static CleaningListViewModel_Factory create(
      Provider<ObserveReservationsUseCase> observeReservationsUseCaseProvider,
      Provider<ObserveCleaningTasksUseCase> observeCleaningTasksUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<CleaningListItemMapper> cleaningListItemMapperProvider,
      Provider<SupportAnalyticsTracker> supportAnalyticsTrackerProvider) {
    return new CleaningListViewModel_Factory(observeReservationsUseCaseProvider, observeCleaningTasksUseCaseProvider, observeCleaningConfigurationUseCaseProvider, getUserUseCaseProvider, cleaningListItemMapperProvider, supportAnalyticsTrackerProvider);
  }

  /**
   * The argument order matches the view model constructor: reservations, tasks, configuration,
   * user, mapper, then tracker.
   */
  public static CleaningListViewModel newInstance(
      ObserveReservationsUseCase observeReservationsUseCase,
      ObserveCleaningTasksUseCase observeCleaningTasksUseCase,
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      GetUserUseCase getUserUseCase, CleaningListItemMapper cleaningListItemMapper,
      SupportAnalyticsTracker supportAnalyticsTracker) {
    return new CleaningListViewModel(observeReservationsUseCase, observeCleaningTasksUseCase, observeCleaningConfigurationUseCase, getUserUseCase, cleaningListItemMapper, supportAnalyticsTracker);
  }
}
