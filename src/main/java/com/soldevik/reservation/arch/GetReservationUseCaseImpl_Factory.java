/*
 * Builds GetReservationUseCaseImpl objects for Dagger from three providers: coroutine dispatchers,
 * the local reservations repository and FetchReservationsUseCase. The constructor and create only
 * store the providers. get resolves all three at call time and passes them to newInstance, which
 * calls the use case constructor in the same argument order. No instance is cached, so each get
 * returns a new use case.
 */
package com.soldevik.reservation.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.local.ReservationsLocalRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReservationUseCaseImpl_Factory implements Factory<GetReservationUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<ReservationsLocalRepo> reservationsLocalRepoProvider;

  private final Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider;

  public GetReservationUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.reservationsLocalRepoProvider = reservationsLocalRepoProvider;
    this.fetchReservationsUseCaseProvider = fetchReservationsUseCaseProvider;
  }

  @Override
  public GetReservationUseCaseImpl get() {
    // Argument order must match newInstance and the GetReservationUseCaseImpl constructor:
    // dispatchers, local repo, then the fetch use case. Because the three types differ, a mismatch
    // fails to compile rather than silently swapping values.
    return newInstance(appCoroutineDispatchersProvider.get(), reservationsLocalRepoProvider.get(), fetchReservationsUseCaseProvider.get());
  }

  public static GetReservationUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider) {
    return new GetReservationUseCaseImpl_Factory(appCoroutineDispatchersProvider, reservationsLocalRepoProvider, fetchReservationsUseCaseProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the use case without a
   * factory or providers.
   */
  public static GetReservationUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, ReservationsLocalRepo reservationsLocalRepo,
      FetchReservationsUseCase fetchReservationsUseCase) {
    return new GetReservationUseCaseImpl(appCoroutineDispatchers, reservationsLocalRepo, fetchReservationsUseCase);
  }
}
