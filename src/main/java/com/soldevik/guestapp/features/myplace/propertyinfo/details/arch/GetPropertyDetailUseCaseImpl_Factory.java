/*
 * Builds GetPropertyDetailUseCaseImpl for Dagger out of two providers, one for
 * AppCoroutineDispatchers and one for GetReservationUseCase. The factory keeps the providers, and
 * each get call asks both for a value and passes the pair to the constructor through newInstance.
 */
package com.soldevik.guestapp.features.myplace.propertyinfo.details.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPropertyDetailUseCaseImpl_Factory implements Factory<GetPropertyDetailUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  public GetPropertyDetailUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
  }

  @Override
  public GetPropertyDetailUseCaseImpl get() {
    // Values are taken from the providers when get runs, not when the factory is built, and in
    // constructor order: dispatchers first, then the reservation use case.
    return newInstance(appCoroutineDispatchersProvider.get(), getReservationUseCaseProvider.get());
  }

  public static GetPropertyDetailUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider) {
    return new GetPropertyDetailUseCaseImpl_Factory(appCoroutineDispatchersProvider, getReservationUseCaseProvider);
  }

  /**
   * Static path that skips the providers. Callers that already hold both objects can build the use
   * case directly.
   */
  public static GetPropertyDetailUseCaseImpl newInstance(AppCoroutineDispatchers appCoroutineDispatchers,
      GetReservationUseCase getReservationUseCase) {
    return new GetPropertyDetailUseCaseImpl(appCoroutineDispatchers, getReservationUseCase);
  }
}
