/*
 * Supplies CleaningServicesViewModel instances to Dagger from two dependencies, the cleaning
 * configuration observer and the service item mapper. One Provider is kept for each dependency;
 * each get() resolves both and hands them to newInstance, which calls the view model constructor.
 * create() builds the factory from providers, and newInstance serves callers that already hold the
 * resolved values.
 */
package com.soldevik.support.cleaning.schedulecleaning.services.arch.viewmodel;

import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.support.cleaning.schedulecleaning.services.ui.items.CleaningServiceItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleaningServicesViewModel_Factory implements Factory<CleaningServicesViewModel> {
  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  /**
   * Like the use case provider, kept unresolved until get().
   */
  private final Provider<CleaningServiceItemMapper> cleaningServiceItemMapperProvider;

  public CleaningServicesViewModel_Factory(
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<CleaningServiceItemMapper> cleaningServiceItemMapperProvider) {
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.cleaningServiceItemMapperProvider = cleaningServiceItemMapperProvider;
  }

  @Override
  public CleaningServicesViewModel get() {
    // Both providers are resolved anew on each call, in constructor order, so sharing of the
    // dependencies is decided by the providers.
    return newInstance(observeCleaningConfigurationUseCaseProvider.get(), cleaningServiceItemMapperProvider.get());
  }

  /**
   * Static way to build the factory; it stores the providers without calling them.
   */
  public static CleaningServicesViewModel_Factory create(
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<CleaningServiceItemMapper> cleaningServiceItemMapperProvider) {
    return new CleaningServicesViewModel_Factory(observeCleaningConfigurationUseCaseProvider, cleaningServiceItemMapperProvider);
  }

  /**
   * Values are passed by position, so their order must stay aligned with the
   * CleaningServicesViewModel constructor.
   */
  public static CleaningServicesViewModel newInstance(
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      CleaningServiceItemMapper cleaningServiceItemMapper) {
    return new CleaningServicesViewModel(observeCleaningConfigurationUseCase, cleaningServiceItemMapper);
  }
}
