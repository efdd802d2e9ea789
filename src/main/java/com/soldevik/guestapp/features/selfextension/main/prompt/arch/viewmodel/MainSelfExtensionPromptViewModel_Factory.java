/*
 * Supplies MainSelfExtensionPromptViewModel instances from six providers: the extension-flow state
 * use case, the phone use case, the date formatter, the reservation use case, the logger and the
 * analytics tracker. The factory keeps only the providers. Each get call draws one value from
 * every provider and hands all six to newInstance, which calls the view model constructor. create
 * is the static way to bind providers into a new factory, and newInstance builds the view model
 * from objects already in hand.
 */
package com.soldevik.guestapp.features.selfextension.main.prompt.arch.viewmodel;

import com.soldevik.extensibility.arch.GetExtensionFlowStateUseCase;
import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.logger.Logger;
import com.soldevik.reservation.arch.GetPhoneUseCase;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.selfextension.analytics.SelfExtensionAnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainSelfExtensionPromptViewModel_Factory implements Factory<MainSelfExtensionPromptViewModel> {
  /**
   * Fields hold providers rather than instances, so dependencies are resolved when get runs, not
   * when the factory is created.
   */
  private final Provider<GetExtensionFlowStateUseCase> getExtensionFlowStateUseCaseProvider;

  private final Provider<GetPhoneUseCase> getPhoneUseCaseProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider;

  public MainSelfExtensionPromptViewModel_Factory(
      Provider<GetExtensionFlowStateUseCase> getExtensionFlowStateUseCaseProvider,
      Provider<GetPhoneUseCase> getPhoneUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<Logger> loggerProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    this.getExtensionFlowStateUseCaseProvider = getExtensionFlowStateUseCaseProvider;
    this.getPhoneUseCaseProvider = getPhoneUseCaseProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.loggerProvider = loggerProvider;
    this.selfExtensionAnalyticsTrackerProvider = selfExtensionAnalyticsTrackerProvider;
  }

  @Override
  public MainSelfExtensionPromptViewModel get() {
    // Java evaluates these provider calls left to right, in the constructor's parameter order. If
    // the view model constructor changes, this call, newInstance and create must all be updated
    // together.
    return newInstance(getExtensionFlowStateUseCaseProvider.get(), getPhoneUseCaseProvider.get(), dateFormatterProvider.get(), getReservationUseCaseProvider.get(), loggerProvider.get(), selfExtensionAnalyticsTrackerProvider.get());
  }

  public static MainSelfExtensionPromptViewModel_Factory create(
      Provider<GetExtensionFlowStateUseCase> getExtensionFlowStateUseCaseProvider,
      Provider<GetPhoneUseCase> getPhoneUseCaseProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<Logger> loggerProvider,
      Provider<SelfExtensionAnalyticsTracker> selfExtensionAnalyticsTrackerProvider) {
    return new MainSelfExtensionPromptViewModel_Factory(getExtensionFlowStateUseCaseProvider, getPhoneUseCaseProvider, dateFormatterProvider, getReservationUseCaseProvider, loggerProvider, selfExtensionAnalyticsTrackerProvider);
  }

  public static MainSelfExtensionPromptViewModel newInstance(
      GetExtensionFlowStateUseCase getExtensionFlowStateUseCase, GetPhoneUseCase getPhoneUseCase,
      DateFormatter dateFormatter, GetReservationUseCase getReservationUseCase, Logger logger,
      SelfExtensionAnalyticsTracker selfExtensionAnalyticsTracker) {
    // Nothing is cached here, so every call yields a separate view model object.
    return new MainSelfExtensionPromptViewModel(getExtensionFlowStateUseCase, getPhoneUseCase, dateFormatter, getReservationUseCase, logger, selfExtensionAnalyticsTracker);
  }
}
