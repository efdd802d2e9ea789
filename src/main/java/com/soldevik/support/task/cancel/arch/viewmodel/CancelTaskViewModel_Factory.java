/*
 * Builds CancelTaskViewModel instances for Dagger from eight providers: reservation lookup, task
 * observation, task cancellation, date and time formatters, timezone, logger and task analytics.
 * create or the constructor keeps the providers. Each get() asks every provider for a value and
 * passes the results to newInstance, which calls the view model constructor. Nothing is cached
 * here, so every get() call yields a new view model.
 */
package com.soldevik.support.task.cancel.arch.viewmodel;

import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.guestapp.core.formatter.time.TimeFormatter;
import com.soldevik.logger.Logger;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.task.analytics.TaskAnalyticsTracker;
import com.soldevik.support.task.arch.ObserveTasksUseCase;
import com.soldevik.support.task.cancel.arch.CancelTaskUseCase;
import com.soldevik.timezone.TimezoneProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelTaskViewModel_Factory implements Factory<CancelTaskViewModel> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<ObserveTasksUseCase> observeTasksUseCaseProvider;

  private final Provider<CancelTaskUseCase> cancelTaskUseCaseProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<TimezoneProvider> timezoneProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider;

  /**
   * Each provider feeds the constructor argument of the same type. All eight types differ, so a
   * swapped argument fails to compile rather than passing a wrong value.
   */
  public CancelTaskViewModel_Factory(Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<CancelTaskUseCase> cancelTaskUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimezoneProvider> timezoneProvider, Provider<Logger> loggerProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.observeTasksUseCaseProvider = observeTasksUseCaseProvider;
    this.cancelTaskUseCaseProvider = cancelTaskUseCaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.timezoneProvider = timezoneProvider;
    this.loggerProvider = loggerProvider;
    this.taskAnalyticsTrackerProvider = taskAnalyticsTrackerProvider;
  }

  /**
   * Providers are queried left to right in constructor parameter order. If one throws, the later
   * ones are not queried and no view model is built.
   */
  @Override
  public CancelTaskViewModel get() {
    return newInstance(getReservationUseCaseProvider.get(), observeTasksUseCaseProvider.get(), cancelTaskUseCaseProvider.get(), dateFormatterProvider.get(), timeFormatterProvider.get(), timezoneProvider.get(), loggerProvider.get(), taskAnalyticsTrackerProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it adds no caching or validation of the
   * providers.
   */
  public static CancelTaskViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveTasksUseCase> observeTasksUseCaseProvider,
      Provider<CancelTaskUseCase> cancelTaskUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimezoneProvider> timezoneProvider, Provider<Logger> loggerProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    return new CancelTaskViewModel_Factory(getReservationUseCaseProvider, observeTasksUseCaseProvider, cancelTaskUseCaseProvider, dateFormatterProvider, timeFormatterProvider, timezoneProvider, loggerProvider, taskAnalyticsTrackerProvider);
  }

  /**
   * Builds the view model from values already in hand, without going through providers, so callers
   * outside Dagger can construct it the same way.
   */
  public static CancelTaskViewModel newInstance(GetReservationUseCase getReservationUseCase,
      ObserveTasksUseCase observeTasksUseCase, CancelTaskUseCase cancelTaskUseCase,
      DateFormatter dateFormatter, TimeFormatter timeFormatter, TimezoneProvider timezoneProvider,
      Logger logger, TaskAnalyticsTracker taskAnalyticsTracker) {
    return new CancelTaskViewModel(getReservationUseCase, observeTasksUseCase, cancelTaskUseCase, dateFormatter, timeFormatter, timezoneProvider, logger, taskAnalyticsTracker);
  }
}
