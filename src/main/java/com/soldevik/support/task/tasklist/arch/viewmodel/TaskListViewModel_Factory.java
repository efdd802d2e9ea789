/*
 * Builds TaskListViewModel instances for Dagger from five providers: a reservation lookup use
 * case, a task observation use case, a cleaning configuration observer, a list item mapper and an
 * analytics tracker. get pulls one value from each provider, in constructor order, and passes them
 * to newInstance, the one place that calls the view model constructor. create is the static entry
 * the component uses to wire the providers in. The factory keeps no other state, so every get call
 * returns a new view model.
 */
package com.soldevik.support.task.tasklist.arch.viewmodel;

import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.support.task.analytics.TaskAnalyticsTracker;
import com.soldevik.support.task.arch.ObserveTasksUseCase;
import com.soldevik.support.task.tasklist.ui.items.TaskListItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskListViewModel_Factory implements Factory<TaskListViewModel> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<ObserveTasksUseCase> observeTasksUseCaseProvider;

  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  private final Provider<TaskListItemMapper> taskListItemMapperProvider;

  private final Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider;

  public TaskListViewModel_Factory(Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<TaskListItemMapper> taskListItemMapperProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.observeTasksUseCaseProvider = observeTasksUseCaseProvider;
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.taskListItemMapperProvider = taskListItemMapperProvider;
    this.taskAnalyticsTrackerProvider = taskAnalyticsTrackerProvider;
  }

  @Override
  public TaskListViewModel get() {
    // Providers are resolved when get runs, not when the factory is built, so a scoped provider
    // can hand back a shared object while an unscoped one builds a new one for each view model.
    return newInstance(getReservationUseCaseProvider.get(), observeTasksUseCaseProvider.get(), observeCleaningConfigurationUseCaseProvider.get(), taskListItemMapperProvider.get(), taskAnalyticsTrackerProvider.get());
  }

  public static TaskListViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<TaskListItemMapper> taskListItemMapperProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    return new TaskListViewModel_Factory(getReservationUseCaseProvider, observeTasksUseCaseProvider, observeCleaningConfigurationUseCaseProvider, taskListItemMapperProvider, taskAnalyticsTrackerProvider);
  }

  public static TaskListViewModel newInstance(GetReservationUseCase getReservationUseCase,
      ObserveTasksUseCase observeTasksUseCase,
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      TaskListItemMapper taskListItemMapper, TaskAnalyticsTracker taskAnalyticsTracker) {
    // Argument order must match the TaskListViewModel constructor; if that constructor changes,
    // this call, get and create have to change with it.
    return new TaskListViewModel(getReservationUseCase, observeTasksUseCase, observeCleaningConfigurationUseCase, taskListItemMapper, taskAnalyticsTracker);
  }
}
