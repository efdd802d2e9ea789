/*
 * Builds ConfirmCleaningViewModel instances for dependency injection from fourteen javax.inject
 * providers, one per constructor dependency. The constructor only stores the providers, and
 * nothing is resolved until get() is called. get() pulls one value from each provider in
 * declaration order and hands them to newInstance, which calls the view model constructor.
 * create() wraps a set of providers in a fresh factory, while newInstance() builds the view model
 * directly from concrete dependencies. All fields are final, so the factory has no mutable state
 * of its own and one instance can serve any number of get() calls.
 */
package com.soldevik.support.cleaning.schedulecleaning.confirm.arch.viewmodel;

import com.soldevik.logger.Logger;
import com.soldevik.navigation.cache.NavigationCache;
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCase;
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase;
import com.soldevik.payments.providers.googlepay.GooglePayStateProvider;
import com.soldevik.payments.session.ServicePaymentStrategy;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.cleaning.analytics.CleaningAnalyticsTracker;
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.support.cleaning.confirm.arch.FetchCleaningPreviewUseCase;
import com.soldevik.support.cleaning.confirm.arch.SubmitCleaningUseCase;
import com.soldevik.support.cleaning.payment.CleaningPaymentDetails;
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.items.ConfirmCleaningItemMapper;
import com.soldevik.urlcreator.CityBasedUrlCreator;
import com.soldevik.viewmodel.InternalViewModelCommunicator;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Because Dagger's Factory extends Provider, the graph can use this wherever a Provider of
 * ConfirmCleaningViewModel is needed. Every get() yields a new view model. Whether its
 * dependencies are new or shared objects is decided by the providers passed in, not here.
 */
public final class ConfirmCleaningViewModel_Factory implements Factory<ConfirmCleaningViewModel> {
  /**
   * Providers are kept instead of resolved values, so each view model receives its dependencies at
   * get() time rather than when the factory is built.
   */
  private final Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider;

  private final Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<FetchCleaningPreviewUseCase> fetchCleaningPreviewUseCaseProvider;

  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  private final Provider<SubmitCleaningUseCase> submitCleaningUseCaseProvider;

  /**
   * The type argument is part of the requested type, so only a binding for
   * ServicePaymentStrategy<CleaningPaymentDetails> satisfies this field. A strategy bound for
   * another details type does not.
   */
  private final Provider<ServicePaymentStrategy<CleaningPaymentDetails>> paymentStrategyProvider;

  private final Provider<ConfirmCleaningItemMapper> confirmCleaningItemMapperProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<NavigationCache> navigationCacheProvider;

  private final Provider<CleaningAnalyticsTracker> cleaningAnalyticsTrackerProvider;

  private final Provider<CityBasedUrlCreator> cityBasedUrlCreatorProvider;

  /**
   * The name has no extra suffix like the other fields, but this is still a Provider: its get()
   * returns the GooglePayStateProvider that is passed to the view model unchanged.
   */
  private final Provider<GooglePayStateProvider> googlePayStateProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Stores each provider without calling it, so building the factory has no side effects. A null
   * provider is not rejected here; it fails with a NullPointerException only when get()
   * dereferences it.
   */
  public ConfirmCleaningViewModel_Factory(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<FetchCleaningPreviewUseCase> fetchCleaningPreviewUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<SubmitCleaningUseCase> submitCleaningUseCaseProvider,
      Provider<ServicePaymentStrategy<CleaningPaymentDetails>> paymentStrategyProvider,
      Provider<ConfirmCleaningItemMapper> confirmCleaningItemMapperProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<NavigationCache> navigationCacheProvider,
      Provider<CleaningAnalyticsTracker> cleaningAnalyticsTrackerProvider,
      Provider<CityBasedUrlCreator> cityBasedUrlCreatorProvider,
      Provider<GooglePayStateProvider> googlePayStateProvider, Provider<Logger> loggerProvider) {
    this.internalViewModelCommunicatorProvider = internalViewModelCommunicatorProvider;
    this.getPaymentProviderConfigurationUseCaseProvider = getPaymentProviderConfigurationUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.fetchCleaningPreviewUseCaseProvider = fetchCleaningPreviewUseCaseProvider;
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.submitCleaningUseCaseProvider = submitCleaningUseCaseProvider;
    this.paymentStrategyProvider = paymentStrategyProvider;
    this.confirmCleaningItemMapperProvider = confirmCleaningItemMapperProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.navigationCacheProvider = navigationCacheProvider;
    this.cleaningAnalyticsTrackerProvider = cleaningAnalyticsTrackerProvider;
    this.cityBasedUrlCreatorProvider = cityBasedUrlCreatorProvider;
    this.googlePayStateProvider = googlePayStateProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ConfirmCleaningViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order. If
    // one throws, the later ones are never called and no view model is created. Every parameter
    // has a distinct type, so an argument placed in the wrong slot fails to compile instead of
    // silently miswiring.
    return newInstance(internalViewModelCommunicatorProvider.get(), getPaymentProviderConfigurationUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), fetchCleaningPreviewUseCaseProvider.get(), observeCleaningConfigurationUseCaseProvider.get(), submitCleaningUseCaseProvider.get(), paymentStrategyProvider.get(), confirmCleaningItemMapperProvider.get(), getReservationUseCaseProvider.get(), navigationCacheProvider.get(), cleaningAnalyticsTrackerProvider.get(), cityBasedUrlCreatorProvider.get(), googlePayStateProvider.get(), loggerProvider.get());
  }

  /**
   * Returns a new factory on every call with nothing cached, unlike the KeyModule factory in this
   * package, which hands out one shared instance.
   */
  public static ConfirmCleaningViewModel_Factory create(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<FetchCleaningPreviewUseCase> fetchCleaningPreviewUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<SubmitCleaningUseCase> submitCleaningUseCaseProvider,
      Provider<ServicePaymentStrategy<CleaningPaymentDetails>> paymentStrategyProvider,
      Provider<ConfirmCleaningItemMapper> confirmCleaningItemMapperProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<NavigationCache> navigationCacheProvider,
      Provider<CleaningAnalyticsTracker> cleaningAnalyticsTrackerProvider,
      Provider<CityBasedUrlCreator> cityBasedUrlCreatorProvider,
      Provider<GooglePayStateProvider> googlePayStateProvider, Provider<Logger> loggerProvider) {
    return new ConfirmCleaningViewModel_Factory(internalViewModelCommunicatorProvider, getPaymentProviderConfigurationUseCaseProvider, getPaymentMethodsUseCaseProvider, fetchCleaningPreviewUseCaseProvider, observeCleaningConfigurationUseCaseProvider, submitCleaningUseCaseProvider, paymentStrategyProvider, confirmCleaningItemMapperProvider, getReservationUseCaseProvider, navigationCacheProvider, cleaningAnalyticsTrackerProvider, cityBasedUrlCreatorProvider, googlePayStateProvider, loggerProvider);
  }

  /**
   * Static, so a caller that already holds concrete dependencies can build the view model without
   * wrapping them in providers. It adds no checks of its own.
   */
  public static ConfirmCleaningViewModel newInstance(
      InternalViewModelCommunicator internalViewModelCommunicator,
      GetPaymentProviderConfigurationUseCase getPaymentProviderConfigurationUseCase,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      FetchCleaningPreviewUseCase fetchCleaningPreviewUseCase,
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      SubmitCleaningUseCase submitCleaningUseCase,
      ServicePaymentStrategy<CleaningPaymentDetails> paymentStrategy,
      ConfirmCleaningItemMapper confirmCleaningItemMapper,
      GetReservationUseCase getReservationUseCase, NavigationCache navigationCache,
      CleaningAnalyticsTracker cleaningAnalyticsTracker, CityBasedUrlCreator cityBasedUrlCreator,
      GooglePayStateProvider googlePayStateProvider, Logger logger) {
    // Arguments go straight through in the view model constructor's order. A change to that
    // constructor's parameters has to be mirrored here, in get(), in create() and in the factory
    // constructor.
    return new ConfirmCleaningViewModel(internalViewModelCommunicator, getPaymentProviderConfigurationUseCase, getPaymentMethodsUseCase, fetchCleaningPreviewUseCase, observeCleaningConfigurationUseCase, submitCleaningUseCase, paymentStrategy, confirmCleaningItemMapper, getReservationUseCase, navigationCache, cleaningAnalyticsTracker, cityBasedUrlCreator, googlePayStateProvider, logger);
  }
}
