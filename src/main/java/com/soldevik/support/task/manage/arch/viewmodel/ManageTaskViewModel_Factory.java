/*
 * Builds ManageTaskViewModel instances for Dagger from providers of a task analytics tracker, a
 * support chat observer and a logger. Each get() reads all three providers and passes the values
 * to newInstance, which calls the constructor. Nothing is cached, so each call yields a new view
 * model.
 */
package com.soldevik.support.task.manage.arch.viewmodel;

import com.soldevik.logger.Logger;
import com.soldevik.support.session.arch.ObserveSupportChatUseCase;
import com.soldevik.support.task.analytics.TaskAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageTaskViewModel_Factory implements Factory<ManageTaskViewModel> {
  private final Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider;

  private final Provider<ObserveSupportChatUseCase> observeSupportChatUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  public ManageTaskViewModel_Factory(Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider,
      Provider<ObserveSupportChatUseCase> observeSupportChatUseCaseProvider,
      Provider<Logger> loggerProvider) {
    this.taskAnalyticsTrackerProvider = taskAnalyticsTrackerProvider;
    this.observeSupportChatUseCaseProvider = observeSupportChatUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Providers are read left to right. An exception from one stops the rest, and no view model is
   * built.
   */
  @Override
  public ManageTaskViewModel get() {
    return newInstance(taskAnalyticsTrackerProvider.get(), observeSupportChatUseCaseProvider.get(), loggerProvider.get());
  }

  public static ManageTaskViewModel_Factory create(
      Provider<TaskAnalyticsTracker> taskAnalyticsTrackerProvider,
      Provider<ObserveSupportChatUseCase> observeSupportChatUseCaseProvider,
      Provider<Logger> loggerProvider) {
    return new ManageTaskViewModel_Factory(taskAnalyticsTrackerProvider, observeSupportChatUseCaseProvider, loggerProvider);
  }

  /**
   * Static route for building the view model from values already in hand, without providers.
   */
  public static ManageTaskViewModel newInstance(TaskAnalyticsTracker taskAnalyticsTracker,
      ObserveSupportChatUseCase observeSupportChatUseCase, Logger logger) {
    return new ManageTaskViewModel(taskAnalyticsTracker, observeSupportChatUseCase, logger);
  }
}
