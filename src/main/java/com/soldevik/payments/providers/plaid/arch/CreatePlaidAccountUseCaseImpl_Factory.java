/*
 * Supplies CreatePlaidAccountUseCaseImpl objects to Dagger from five dependency providers held
 * since construction. Each get call asks every provider for a value, in constructor-argument
 * order, and hands all five to newInstance, which calls the use case constructor. The static
 * create and the public constructor produce the same factory. Nothing is cached here, so each get
 * builds a new use case, and whether dependencies are shared rests on each provider's own scope.
 */
package com.soldevik.payments.providers.plaid.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.payments.methods.arch.remote.PaymentMethodsRemoteRepo;
import com.soldevik.payments.providers.arch.GetPaymentProviderConfigurationUseCase;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePlaidAccountUseCaseImpl_Factory implements Factory<CreatePlaidAccountUseCaseImpl> {
  /**
   * The five provider fields are set once in the constructor and never reassigned. Their order
   * matches the use case constructor's parameters.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider;

  private final Provider<CreatePlaidAccountHttpErrorMapper> createPlaidAccountHttpErrorMapperProvider;

  private final Provider<PaymentMethodsRemoteRepo> paymentMethodsRemoteRepoProvider;

  public CreatePlaidAccountUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<CreatePlaidAccountHttpErrorMapper> createPlaidAccountHttpErrorMapperProvider,
      Provider<PaymentMethodsRemoteRepo> paymentMethodsRemoteRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.getPaymentProviderConfigurationUseCaseProvider = getPaymentProviderConfigurationUseCaseProvider;
    this.createPlaidAccountHttpErrorMapperProvider = createPlaidAccountHttpErrorMapperProvider;
    this.paymentMethodsRemoteRepoProvider = paymentMethodsRemoteRepoProvider;
  }

  @Override
  public CreatePlaidAccountUseCaseImpl get() {
    // Providers are called left to right as written, so any side effects of creating dependencies
    // happen in that order. If one provider throws, the later ones are never called and no use
    // case is built.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), getPaymentProviderConfigurationUseCaseProvider.get(), createPlaidAccountHttpErrorMapperProvider.get(), paymentMethodsRemoteRepoProvider.get());
  }

  public static CreatePlaidAccountUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetPaymentProviderConfigurationUseCase> getPaymentProviderConfigurationUseCaseProvider,
      Provider<CreatePlaidAccountHttpErrorMapper> createPlaidAccountHttpErrorMapperProvider,
      Provider<PaymentMethodsRemoteRepo> paymentMethodsRemoteRepoProvider) {
    return new CreatePlaidAccountUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, getPaymentProviderConfigurationUseCaseProvider, createPlaidAccountHttpErrorMapperProvider, paymentMethodsRemoteRepoProvider);
  }

  /**
   * Lets callers holding ready dependencies build the use case without providers. Each argument
   * goes straight to the constructor in the same position.
   */
  public static CreatePlaidAccountUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      GetPaymentProviderConfigurationUseCase getPaymentProviderConfigurationUseCase,
      CreatePlaidAccountHttpErrorMapper createPlaidAccountHttpErrorMapper,
      PaymentMethodsRemoteRepo paymentMethodsRemoteRepo) {
    return new CreatePlaidAccountUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, getPaymentProviderConfigurationUseCase, createPlaidAccountHttpErrorMapper, paymentMethodsRemoteRepo);
  }
}
