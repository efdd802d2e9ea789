/*
 * Builds RescheduleTaskViewModel instances for Dagger from three providers: the reschedule use
 * case, the timeslot provider and the analytics tracker. The constructor and create only store the
 * providers. get pulls one value from each provider and passes them to newInstance, which calls
 * the ViewModel constructor in the same order. A change to the constructor's parameters must be
 * mirrored in the fields, get and newInstance.
 */
package com.soldevik.support.task.reschedule.arch.viewmodel;

import com.soldevik.support.arch.SupportTimeslotProvider;
import com.soldevik.support.task.analytics.TaskAnalyticsTracker;
import com.soldevik.support.task.reschedule.arch.RescheduleTaskUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RescheduleTaskViewModel_Factory implements Factory<RescheduleTaskViewModel> {
  private final Provider<RescheduleTaskUseCase> rescheduleTaskUseCaseProvider;

  private final Provider<SupportTimeslotProvider> supportTimeslotProvider;

  private final Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider;

  public RescheduleTaskViewModel_Factory(
      Provider<RescheduleTaskUseCase> rescheduleTaskUseCaseProvider,
      Provider<SupportTimeslotProvider> supportTimeslotProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    this.rescheduleTaskUseCaseProvider = rescheduleTaskUseCaseProvider;
    this.supportTimeslotProvider = supportTimeslotProvider;
    this.taskAnalyticsTrackerProvider = taskAnalyticsTrackerProvider;
  }

  @Override
  public RescheduleTaskViewModel get() {
    // Each call asks every provider again, so whether dependencies are shared depends on how each
    // binding is scoped.
    return newInstance(rescheduleTaskUseCaseProvider.get(), supportTimeslotProvider.get(), taskAnalyticsTrackerProvider.get());
  }

  /**
   * Wraps the three providers without calling them, so no dependency is resolved until get runs.
   */
  public static RescheduleTaskViewModel_Factory create(
      Provider<RescheduleTaskUseCase> rescheduleTaskUseCaseProvider,
      Provider<SupportTimeslotProvider> supportTimeslotProvider,
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider) {
    return new RescheduleTaskViewModel_Factory(rescheduleTaskUseCaseProvider, supportTimeslotProvider, taskAnalyticsTrackerProvider);
  }

  public static RescheduleTaskViewModel newInstance(RescheduleTaskUseCase rescheduleTaskUseCase,
      SupportTimeslotProvider supportTimeslotProvider,
      TaskAnalyticsTracker taskAnalyticsTracker) {
    return new RescheduleTaskViewModel(rescheduleTaskUseCase, supportTimeslotProvider, taskAnalyticsTracker);
  }
}
