/*
 * Supplies an UpdatePaymentTimelineTransactionStatusUseCase built from coroutine dispatchers and a
 * PaymentTimelineLocalRepo. get resolves both Providers and calls the static method, which asks
 * PaymentTimelineModule.INSTANCE and throws NullPointerException on a null result. When the repo
 * Provider is the local repo factory, each get here also resolves the GuestAppDatabase through it.
 * No use case is stored, so every get goes back to the module.
 */
package com.soldevik.guestapp.di.paymenttimeline;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.paymenttimeline.arch.UpdatePaymentTimelineTransactionStatusUseCase;
import com.soldevik.paymenttimeline.arch.local.PaymentTimelineLocalRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentTimelineModule_ProvidesUpdatePaymentTimelineTransactionStatusUseCaseFactory implements Factory<UpdatePaymentTimelineTransactionStatusUseCase> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<PaymentTimelineLocalRepo> paymentTimelineLocalRepoProvider;

  public PaymentTimelineModule_ProvidesUpdatePaymentTimelineTransactionStatusUseCaseFactory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<PaymentTimelineLocalRepo> paymentTimelineLocalRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.paymentTimelineLocalRepoProvider = paymentTimelineLocalRepoProvider;
  }

  @Override
  public UpdatePaymentTimelineTransactionStatusUseCase get() {
    // The dispatchers are resolved before the repo, and both are fetched again on each call.
    return providesUpdatePaymentTimelineTransactionStatusUseCase(appCoroutineDispatchersProvider.get(), paymentTimelineLocalRepoProvider.get());
  }

  public static PaymentTimelineModule_ProvidesUpdatePaymentTimelineTransactionStatusUseCaseFactory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<PaymentTimelineLocalRepo> paymentTimelineLocalRepoProvider) {
    return new PaymentTimelineModule_ProvidesUpdatePaymentTimelineTransactionStatusUseCaseFactory(appCoroutineDispatchersProvider, paymentTimelineLocalRepoProvider);
  }

  public static UpdatePaymentTimelineTransactionStatusUseCase providesUpdatePaymentTimelineTransactionStatusUseCase(
      AppCoroutineDispatchers appCoroutineDispatchers,
      PaymentTimelineLocalRepo paymentTimelineLocalRepo) {
    // Can be used directly with already resolved values, and a null use case from the module never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(PaymentTimelineModule.INSTANCE.providesUpdatePaymentTimelineTransactionStatusUseCase(appCoroutineDispatchers, paymentTimelineLocalRepo));
  }
}
