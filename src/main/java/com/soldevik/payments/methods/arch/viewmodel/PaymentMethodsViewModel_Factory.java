/*
 * Builds PaymentMethodsViewModel for Dagger from nine collaborators: the view-model communicator,
 * use cases that fetch payment methods, fetch provider configuration and delete a method, an item
 * mapper, a navigation cache, an analytics tracker, a Google Pay state source and a logger. Each
 * dependency arrives wrapped in a Provider held in a final field, so nothing is resolved until
 * get() runs. get() then resolves all nine and forwards them to newInstance, the one place that
 * calls the view model's constructor, while create mirrors the public constructor for wiring code.
 */
package com.soldevik.payments.methods.arch.viewmodel;

import com.soldevik.logger.Logger;
import com.soldevik.navigation.cache.NavigationCache;
import com.soldevik.payments.analytics.PaymentsAnalyticsTracker;
import com.soldevik.payments.methods.arch.DeletePaymentMethodUseCase;
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCase;
import com.soldevik.payments.methods.ui.items.PaymentMethodsItemMapper;
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase;
import com.soldevik.payments.providers.googlepay.GooglePayStateProvider;
import com.soldevik.viewmodel.InternalViewModelCommunicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentMethodsViewModel_Factory implements Factory<PaymentMethodsViewModel> {
  /**
   * Field order matches the parameter order of the constructor, create and newInstance, and get()
   * relies on that order because it passes the resolved values by position.
   */
  private final Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider;

  private final Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

  private final Provider<PaymentMethodsItemMapper> paymentMethodsItemMapperProvider;

  private final Provider<NavigationCache> navigationCacheProvider;

  private final Provider<PaymentsAnalyticsTracker> paymentsAnalyticsTrackerProvider;

  /**
   * Holds a Provider of GooglePayStateProvider; get() calls it to obtain the state provider passed
   * as the eighth argument.
   */
  private final Provider<GooglePayStateProvider> googlePayStateProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Stores all nine providers without resolving or checking them; they are resolved on each get().
   */
  public PaymentMethodsViewModel_Factory(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<PaymentMethodsItemMapper> paymentMethodsItemMapperProvider,
      Provider<NavigationCache> navigationCacheProvider,
      Provider<PaymentsAnalyticsTracker> paymentsAnalyticsTrackerProvider,
      Provider<GooglePayStateProvider> googlePayStateProvider, Provider<Logger> loggerProvider) {
    this.internalViewModelCommunicatorProvider = internalViewModelCommunicatorProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getPaymentProviderConfigurationUseCaseProvider = getPaymentProviderConfigurationUseCaseProvider;
    this.deletePaymentMethodUseCaseProvider = deletePaymentMethodUseCaseProvider;
    this.paymentMethodsItemMapperProvider = paymentMethodsItemMapperProvider;
    this.navigationCacheProvider = navigationCacheProvider;
    this.paymentsAnalyticsTrackerProvider = paymentsAnalyticsTrackerProvider;
    this.googlePayStateProvider = googlePayStateProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PaymentMethodsViewModel get() {
    // The providers are queried left to right, once each per call, and a new view model is built
    // every time; if any provider throws, the later ones are not queried and no view model is
    // made.
    return newInstance(internalViewModelCommunicatorProvider.get(), getPaymentMethodsUseCaseProvider.get(), getPaymentProviderConfigurationUseCaseProvider.get(), deletePaymentMethodUseCaseProvider.get(), paymentMethodsItemMapperProvider.get(), navigationCacheProvider.get(), paymentsAnalyticsTrackerProvider.get(), googlePayStateProvider.get(), loggerProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same nine providers in the same order.
   */
  public static PaymentMethodsViewModel_Factory create(
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<PaymentMethodsItemMapper> paymentMethodsItemMapperProvider,
      Provider<NavigationCache> navigationCacheProvider,
      Provider<PaymentsAnalyticsTracker> paymentsAnalyticsTrackerProvider,
      Provider<GooglePayStateProvider> googlePayStateProvider, Provider<Logger> loggerProvider) {
    return new PaymentMethodsViewModel_Factory(internalViewModelCommunicatorProvider, getPaymentMethodsUseCaseProvider, getPaymentProviderConfigurationUseCaseProvider, deletePaymentMethodUseCaseProvider, paymentMethodsItemMapperProvider, navigationCacheProvider, paymentsAnalyticsTrackerProvider, googlePayStateProvider, loggerProvider);
  }

  /**
   * Takes already resolved dependencies, so it can be called without any providers; the argument
   * order must match the PaymentMethodsViewModel constructor.
   */
  public static PaymentMethodsViewModel newInstance(
      InternalViewModelCommunicator internalViewModelCommunicator,
      GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      GetPaymentProviderConfigurationUseCase getPaymentProviderConfigurationUseCase,
      DeletePaymentMethodUseCase deletePaymentMethodUseCase,
      PaymentMethodsItemMapper paymentMethodsItemMapper, NavigationCache navigationCache,
      PaymentsAnalyticsTracker paymentsAnalyticsTracker,
      GooglePayStateProvider googlePayStateProvider, Logger logger) {
    return new PaymentMethodsViewModel(internalViewModelCommunicator, getPaymentMethodsUseCase, getPaymentProviderConfigurationUseCase, deletePaymentMethodUseCase, paymentMethodsItemMapper, navigationCache, paymentsAnalyticsTracker, googlePayStateProvider, logger);
  }
}
