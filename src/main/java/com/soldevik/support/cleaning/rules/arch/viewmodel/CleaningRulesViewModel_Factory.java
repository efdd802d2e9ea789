/*
 * Produces CleaningRulesViewModel instances from a cleaning-configuration observer use case and a
 * time formatter. get resolves both providers on each call and passes the results to newInstance,
 * the one place that invokes the view model's constructor.
 */
package com.soldevik.support.cleaning.rules.arch.viewmodel;

import com.soldevik.guestapp.core.formatter.time.TimeFormatter;
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleaningRulesViewModel_Factory implements Factory<CleaningRulesViewModel> {
  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  public CleaningRulesViewModel_Factory(
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.timeFormatterProvider = timeFormatterProvider;
  }

  /**
   * Returns a new view model on every call; nothing is cached here.
   */
  @Override
  public CleaningRulesViewModel get() {
    return newInstance(observeCleaningConfigurationUseCaseProvider.get(), timeFormatterProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get.
   */
  public static CleaningRulesViewModel_Factory create(
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<TimeFormatter> timeFormatterProvider) {
    return new CleaningRulesViewModel_Factory(observeCleaningConfigurationUseCaseProvider, timeFormatterProvider);
  }

  /**
   * Usable directly when both dependencies are already at hand, bypassing the providers.
   */
  public static CleaningRulesViewModel newInstance(
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      TimeFormatter timeFormatter) {
    return new CleaningRulesViewModel(observeCleaningConfigurationUseCase, timeFormatter);
  }
}
