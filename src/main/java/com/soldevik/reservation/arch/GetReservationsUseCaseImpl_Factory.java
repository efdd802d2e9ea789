/*
 * Builds GetReservationsUseCaseImpl objects for Dagger from three providers: coroutine
 * dispatchers, the local reservations repository and FetchReservationsUseCase. The constructor and
 * create only store the providers. Each get call resolves all three and forwards them to
 * newInstance, which invokes the use case constructor. Nothing is cached, so each get yields a new
 * use case built from whatever the providers return at that moment.
 */
package com.soldevik.reservation.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.local.ReservationsLocalRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReservationsUseCaseImpl_Factory implements Factory<GetReservationsUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<ReservationsLocalRepo> reservationsLocalRepoProvider;

  private final Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider;

  public GetReservationsUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.reservationsLocalRepoProvider = reservationsLocalRepoProvider;
    this.fetchReservationsUseCaseProvider = fetchReservationsUseCaseProvider;
  }

  @Override
  public GetReservationsUseCaseImpl get() {
    // Order here is dispatchers, local repo, fetch use case, the same as in the
    // GetReservationUseCaseImpl factory. Keep it aligned with newInstance when the constructor
    // signature changes.
    return newInstance(appCoroutineDispatchersProvider.get(), reservationsLocalRepoProvider.get(), fetchReservationsUseCaseProvider.get());
  }

  public static GetReservationsUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider) {
    return new GetReservationsUseCaseImpl_Factory(appCoroutineDispatchersProvider, reservationsLocalRepoProvider, fetchReservationsUseCaseProvider);
  }

  /**
   * Static, so callers holding ready dependencies can build the use case directly, bypassing the
   * providers.
   */
  public static GetReservationsUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, ReservationsLocalRepo reservationsLocalRepo,
      FetchReservationsUseCase fetchReservationsUseCase) {
    return new GetReservationsUseCaseImpl(appCoroutineDispatchers, reservationsLocalRepo, fetchReservationsUseCase);
  }
}
