/*
 * Builds ObserveReservationsUseCaseImpl objects for Dagger from providers of coroutine
 * dispatchers, FetchReservationsUseCase and the local reservations repository. The constructor and
 * create only keep the providers. get resolves them on every call and passes them to newInstance,
 * which invokes the use case constructor. No instance is retained between calls.
 */
package com.soldevik.reservation.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.local.ReservationsLocalRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveReservationsUseCaseImpl_Factory implements Factory<ObserveReservationsUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider;

  private final Provider<ReservationsLocalRepo> reservationsLocalRepoProvider;

  public ObserveReservationsUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.fetchReservationsUseCaseProvider = fetchReservationsUseCaseProvider;
    this.reservationsLocalRepoProvider = reservationsLocalRepoProvider;
  }

  @Override
  public ObserveReservationsUseCaseImpl get() {
    // Unlike the two Get factories, the order here is dispatchers, fetch use case, then local
    // repo. It must follow this constructor's own parameter order, not theirs.
    return newInstance(appCoroutineDispatchersProvider.get(), fetchReservationsUseCaseProvider.get(), reservationsLocalRepoProvider.get());
  }

  public static ObserveReservationsUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider) {
    return new ObserveReservationsUseCaseImpl_Factory(appCoroutineDispatchersProvider, fetchReservationsUseCaseProvider, reservationsLocalRepoProvider);
  }

  /**
   * Static, so the use case can be built directly from ready dependencies; keep the parameter
   * order in step with get above.
   */
  public static ObserveReservationsUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers,
      FetchReservationsUseCase fetchReservationsUseCase, ReservationsLocalRepo reservationsLocalRepo) {
    return new ObserveReservationsUseCaseImpl(appCoroutineDispatchers, fetchReservationsUseCase, reservationsLocalRepo);
  }
}
