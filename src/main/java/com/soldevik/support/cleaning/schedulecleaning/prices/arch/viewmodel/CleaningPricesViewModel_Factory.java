/*
 * Supplies CleaningPricesViewModel instances to Dagger from two dependencies, the cleaning
 * configuration observer and the price item mapper. The factory keeps one Provider for each
 * dependency, and each get() call resolves both and passes them through newInstance to the view
 * model constructor. create() builds the factory from the providers, and newInstance lets a caller
 * that already holds the dependencies skip the providers.
 */
package com.soldevik.support.cleaning.schedulecleaning.prices.arch.viewmodel;

import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.support.cleaning.schedulecleaning.prices.ui.items.CleaningPricesItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleaningPricesViewModel_Factory implements Factory<CleaningPricesViewModel> {
  /**
   * Held unresolved, so no dependency is built until get() is called.
   */
  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  private final Provider<CleaningPricesItemMapper> cleaningPricesItemMapperProvider;

  public CleaningPricesViewModel_Factory(
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<CleaningPricesItemMapper> cleaningPricesItemMapperProvider) {
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.cleaningPricesItemMapperProvider = cleaningPricesItemMapperProvider;
  }

  @Override
  public CleaningPricesViewModel get() {
    // Both providers are asked again on every call, so whether the use case or mapper is shared
    // between view models depends on the providers, not on this factory.
    return newInstance(observeCleaningConfigurationUseCaseProvider.get(), cleaningPricesItemMapperProvider.get());
  }

  /**
   * Static way to build the factory; it only wraps the two providers and resolves nothing until
   * get().
   */
  public static CleaningPricesViewModel_Factory create(
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<CleaningPricesItemMapper> cleaningPricesItemMapperProvider) {
    return new CleaningPricesViewModel_Factory(observeCleaningConfigurationUseCaseProvider, cleaningPricesItemMapperProvider);
  }

  /**
   * Argument order must match the CleaningPricesViewModel constructor, since values are passed by
   * position.
   */
  public static CleaningPricesViewModel newInstance(
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      CleaningPricesItemMapper cleaningPricesItemMapper) {
    return new CleaningPricesViewModel(observeCleaningConfigurationUseCase, cleaningPricesItemMapper);
  }
}
