/*
 * Supplies GetStripePublishableKeyUseCaseImpl objects to Dagger from three providers: coroutine
 * dispatchers, the reservation use case and the Stripe remote repository. Each get call draws one
 * value from every provider, in that order, and passes them to newInstance, which invokes the use
 * case constructor. No instance is cached here, so every get returns a new use case.
 */
package com.soldevik.payments.providers.stripe.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.payments.providers.stripe.arch.remote.StripeRemoteRepo;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStripePublishableKeyUseCaseImpl_Factory implements Factory<GetStripePublishableKeyUseCaseImpl> {
  /**
   * The held providers are assigned once in the constructor, and their order mirrors the use case
   * constructor's parameters.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<StripeRemoteRepo> stripeRemoteRepoProvider;

  public GetStripePublishableKeyUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<StripeRemoteRepo> stripeRemoteRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.stripeRemoteRepoProvider = stripeRemoteRepoProvider;
  }

  @Override
  public GetStripePublishableKeyUseCaseImpl get() {
    // If any provider throws, the later ones are not queried and the exception reaches the caller
    // with no use case built.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), stripeRemoteRepoProvider.get());
  }

  public static GetStripePublishableKeyUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<StripeRemoteRepo> stripeRemoteRepoProvider) {
    return new GetStripePublishableKeyUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, stripeRemoteRepoProvider);
  }

  public static GetStripePublishableKeyUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers,
      GetReservationUseCase getReservationUseCase, StripeRemoteRepo stripeRemoteRepo) {
    return new GetStripePublishableKeyUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, stripeRemoteRepo);
  }
}
