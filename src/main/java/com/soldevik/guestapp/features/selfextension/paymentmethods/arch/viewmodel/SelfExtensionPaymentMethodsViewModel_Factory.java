/*
 * Supplies SelfExtensionPaymentMethodsViewModel instances built from ten dependencies. These are a
 * logger, a navigation cache, a view model communicator and a payment strategy typed to
 * SelfExtensionPaymentDetails. The rest are use cases for the phone, payment methods, payment
 * provider configuration, the reservation and deleting a payment method, plus a payment method
 * item mapper. The class only stores ten Providers. Calling get resolves them in declaration order
 * and forwards the values to newInstance, which calls the view model constructor. create and the
 * public constructor build the same factory, and newInstance can be used alone when the
 * dependencies are already at hand.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods.arch.viewmodel;

import com.soldevik.guestapp.features.selfextension.payment.SelfExtensionPaymentDetails;
import com.soldevik.guestapp.features.selfextension.paymentmethods.models.SelfExtensionPaymentMethodItemMapper;
import com.soldevik.logger.Logger;
import com.soldevik.navigation.cache.NavigationCache;
import com.soldevik.payments.methods.arch.DeletePaymentMethodUseCase;
import com.soldevik.payments.methods.arch.GetPaymentMethodsUseCase;
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase;
import com.soldevik.payments.session.ServicePaymentStrategy;
import com.soldevik.reservation.arch.GetPhoneUseCase;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.viewmodel.InternalViewModelCommunicator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelfExtensionPaymentMethodsViewModel_Factory implements Factory<SelfExtensionPaymentMethodsViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<NavigationCache> navigationCacheProvider;

  private final Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider;

  /**
   * The Provider is keyed on the full generic type, so only a strategy bound for
   * SelfExtensionPaymentDetails satisfies it; a strategy for another details type is a separate
   * binding.
   */
  private final Provider<ServicePaymentStrategy<SelfExtensionPaymentDetails>> servicePaymentStrategyProvider;

  private final Provider<GetPhoneUseCase> getPhoneUseCaseProvider;

  private final Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider;

  private final Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider;

  private final Provider<SelfExtensionPaymentMethodItemMapper> selfExtensionPaymentMethodItemMapperProvider;

  /**
   * Only assigns the Providers without calling any, so creating the factory does no dependency
   * work and is cheap to do eagerly.
   */
  public SelfExtensionPaymentMethodsViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<NavigationCache> navigationCacheProvider,
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<ServicePaymentStrategy<SelfExtensionPaymentDetails>> servicePaymentStrategyProvider,
      Provider<GetPhoneUseCase> getPhoneUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<SelfExtensionPaymentMethodItemMapper> selfExtensionPaymentMethodItemMapperProvider) {
    this.loggerProvider = loggerProvider;
    this.navigationCacheProvider = navigationCacheProvider;
    this.internalViewModelCommunicatorProvider = internalViewModelCommunicatorProvider;
    this.servicePaymentStrategyProvider = servicePaymentStrategyProvider;
    this.getPhoneUseCaseProvider = getPhoneUseCaseProvider;
    this.getPaymentMethodsUseCaseProvider = getPaymentMethodsUseCaseProvider;
    this.getPaymentProviderConfigurationUseCaseProvider = getPaymentProviderConfigurationUseCaseProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.deletePaymentMethodUseCaseProvider = deletePaymentMethodUseCaseProvider;
    this.selfExtensionPaymentMethodItemMapperProvider = selfExtensionPaymentMethodItemMapperProvider;
  }

  @Override
  public SelfExtensionPaymentMethodsViewModel get() {
    // Each call resolves all ten Providers, left to right, and returns a fresh view model; nothing
    // is cached here, so repeated calls give distinct instances. If any Provider throws, no view
    // model is built and the values already obtained go unused.
    return newInstance(loggerProvider.get(), navigationCacheProvider.get(), internalViewModelCommunicatorProvider.get(), servicePaymentStrategyProvider.get(), getPhoneUseCaseProvider.get(), getPaymentMethodsUseCaseProvider.get(), getPaymentProviderConfigurationUseCaseProvider.get(), getReservationUseCaseProvider.get(), deletePaymentMethodUseCaseProvider.get(), selfExtensionPaymentMethodItemMapperProvider.get());
  }

  /**
   * Gives the same result as the constructor; the parameter list mirrors it one to one.
   */
  public static SelfExtensionPaymentMethodsViewModel_Factory create(
      Provider<Logger> loggerProvider, Provider<NavigationCache> navigationCacheProvider,
      Provider<InternalViewModelCommunicator> internalViewModelCommunicatorProvider,
      Provider<ServicePaymentStrategy<SelfExtensionPaymentDetails>> servicePaymentStrategyProvider,
      Provider<GetPhoneUseCase> getPhoneUseCaseProvider,
      Provider<GetPaymentMethodsUseCase> getPaymentMethodsUseCaseProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<DeletePaymentMethodUseCase> deletePaymentMethodUseCaseProvider,
      Provider<SelfExtensionPaymentMethodItemMapper> selfExtensionPaymentMethodItemMapperProvider) {
    return new SelfExtensionPaymentMethodsViewModel_Factory(loggerProvider, navigationCacheProvider, internalViewModelCommunicatorProvider, servicePaymentStrategyProvider, getPhoneUseCaseProvider, getPaymentMethodsUseCaseProvider, getPaymentProviderConfigurationUseCaseProvider, getReservationUseCaseProvider, deletePaymentMethodUseCaseProvider, selfExtensionPaymentMethodItemMapperProvider);
  }

  /**
   * Passes each argument unchanged to the view model constructor by position, so this list and
   * that constructor's parameter list must stay in the same order.
   */
  public static SelfExtensionPaymentMethodsViewModel newInstance(Logger logger,
      NavigationCache navigationCache,
      InternalViewModelCommunicator internalViewModelCommunicator,
      ServicePaymentStrategy<SelfExtensionPaymentDetails> servicePaymentStrategy,
      GetPhoneUseCase getPhoneUseCase, GetPaymentMethodsUseCase getPaymentMethodsUseCase,
      GetPaymentProviderConfigurationUseCase getPaymentProviderConfigurationUseCase,
      GetReservationUseCase getReservationUseCase,
      DeletePaymentMethodUseCase deletePaymentMethodUseCase,
      SelfExtensionPaymentMethodItemMapper selfExtensionPaymentMethodItemMapper) {
    return new SelfExtensionPaymentMethodsViewModel(logger, navigationCache, internalViewModelCommunicator, servicePaymentStrategy, getPhoneUseCase, getPaymentMethodsUseCase, getPaymentProviderConfigurationUseCase, getReservationUseCase, deletePaymentMethodUseCase, selfExtensionPaymentMethodItemMapper);
  }
}
