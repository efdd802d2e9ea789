/*
 * Builds TaskSheetViewModel instances for Dagger from eight providers. They cover inter-ViewModel
 * messaging, reservation lookup, task and cleaning-configuration observation, item mapping,
 * timezone, logging and analytics. The constructor and create only store the providers. get
 * resolves all eight in a fixed order and passes them to newInstance, which forwards them
 * unchanged to the TaskSheetViewModel constructor. The fields, constructor parameters, the get
 * call and the newInstance parameters all follow that one order, so adding or reordering a
 * dependency means editing each of them together.
 */
package com.soldevik.support.task.sheet.arch.viewmodel;

import com.soldevik.logger.Logger;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.support.task.analytics.TaskAnalyticsTracker;
import com.soldevik.support.task.arch.ObserveTasksUseCase;
import com.soldevik.support.task.sheet.ui.items.TaskSheetItemMapper;
import com.soldevik.timezone.TimezoneProvider;
import com.soldevik.viewmodel.InternalViewModelCommunicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskSheetViewModel_Factory implements Factory<TaskSheetViewModel> {
  /**
   * Providers are kept rather than values so that each get call obtains instances as each
   * binding's scope decides.
   */
  private final Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<ObserveTasksUseCase> observeTasksUseCaseProvider;

  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  private final Provider<TaskSheetItemMapper> taskSheetItemMapperProvider;

  /**
   * Despite its name, this is a Provider wrapping a TimezoneProvider, so calling get on it returns
   * the TimezoneProvider itself.
   */
  private final Provider<TimezoneProvider> timezoneProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider;

  public TaskSheetViewModel_Factory(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<TaskSheetItemMapper> taskSheetItemMapperProvider,
      Provider<TimezoneProvider> timezoneProvider, Provider<Logger> loggerProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    this.internalViewModelCommunicatorProvider = internalViewModelCommunicatorProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.observeTasksUseCaseProvider = observeTasksUseCaseProvider;
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.taskSheetItemMapperProvider = taskSheetItemMapperProvider;
    this.timezoneProvider = timezoneProvider;
    this.loggerProvider = loggerProvider;
    this.taskAnalyticsTrackerProvider = taskAnalyticsTrackerProvider;
  }

  @Override
  public TaskSheetViewModel get() {
    // Providers are called left to right in constructor order. If any of them throws, no
    // TaskSheetViewModel is built and the exception propagates out of get.
    return newInstance(internalViewModelCommunicatorProvider.get(), getReservationUseCaseProvider.get(), observeTasksUseCaseProvider.get(), observeCleaningConfigurationUseCaseProvider.get(), taskSheetItemMapperProvider.get(), timezoneProvider.get(), loggerProvider.get(), taskAnalyticsTrackerProvider.get());
  }

  /**
   * Takes the place of the constructor and calls no provider, so no dependency is resolved until
   * get.
   */
  public static TaskSheetViewModel_Factory create(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<TaskSheetItemMapper> taskSheetItemMapperProvider,
      Provider<TimezoneProvider> timezoneProvider, Provider<Logger> loggerProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    return new TaskSheetViewModel_Factory(internalViewModelCommunicatorProvider, getReservationUseCaseProvider, observeTasksUseCaseProvider, observeCleaningConfigurationUseCaseProvider, taskSheetItemMapperProvider, timezoneProvider, loggerProvider, taskAnalyticsTrackerProvider);
  }

  /**
   * Lets callers that already hold concrete dependencies build the ViewModel without providers.
   * The arguments map one to one onto the constructor's parameters.
   */
  public static TaskSheetViewModel newInstance(
      InternalViewModelCommunicator internalViewModelCommunicator,
      GetReservationUseCase getReservationUseCase, ObserveTasksUseCase observeTasksUseCase,
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      TaskSheetItemMapper taskSheetItemMapper, TimezoneProvider timezoneProvider, Logger logger,
      TaskAnalyticsTracker taskAnalyticsTracker) {
    return new TaskSheetViewModel(internalViewModelCommunicator, getReservationUseCase, observeTasksUseCase, observeCleaningConfigurationUseCase, taskSheetItemMapper, timezoneProvider, logger, taskAnalyticsTracker);
  }
}
