/*
 * Builds DeletePaymentMethodUseCaseImpl for Dagger from coroutine dispatchers, a reservation use
 * case and a payment-methods remote repository. Providers come in through the constructor or
 * create, and get() resolves all three and passes them to newInstance, which calls the constructor
 * directly so that wiring code with ready objects can skip the providers.
 */
package com.soldevik.payments.methods.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.payments.methods.arch.remote.PaymentMethodsRemoteRepo;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePaymentMethodUseCaseImpl_Factory implements Factory<DeletePaymentMethodUseCaseImpl> {
  /**
   * The fields are final and set once; nothing here checks a provider for null, so a null one
   * fails only when get() calls it.
   */
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<PaymentMethodsRemoteRepo> paymentMethodsRemoteRepoProvider;

  public DeletePaymentMethodUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<PaymentMethodsRemoteRepo> paymentMethodsRemoteRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.paymentMethodsRemoteRepoProvider = paymentMethodsRemoteRepoProvider;
  }

  @Override
  public DeletePaymentMethodUseCaseImpl get() {
    // Each call queries every provider once, in argument order, and returns a new use-case object.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get(), paymentMethodsRemoteRepoProvider.get());
  }

  public static DeletePaymentMethodUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<PaymentMethodsRemoteRepo> paymentMethodsRemoteRepoProvider) {
    return new DeletePaymentMethodUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider, paymentMethodsRemoteRepoProvider);
  }

  public static DeletePaymentMethodUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, GetReservationUseCase getReservationUseCase,
      PaymentMethodsRemoteRepo paymentMethodsRemoteRepo) {
    return new DeletePaymentMethodUseCaseImpl(appCoroutineDispatchers, getReservationUseCase, paymentMethodsRemoteRepo);
  }
}
