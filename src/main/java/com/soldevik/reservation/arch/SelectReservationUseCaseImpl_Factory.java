/*
 * Builds SelectReservationUseCaseImpl objects for Dagger from providers of coroutine dispatchers,
 * the local reservations repository and a Fetcher. The Fetcher takes the place of the
 * FetchReservationsUseCase that the other reservation factories use. The constructor and create
 * only store the providers. Each get resolves all three and hands them to newInstance, so every
 * call returns a new use case.
 */
package com.soldevik.reservation.arch;

import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.reservation.arch.local.ReservationsLocalRepo;
import com.soldevik.synchronization.Fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectReservationUseCaseImpl_Factory implements Factory<SelectReservationUseCaseImpl> {
  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<ReservationsLocalRepo> reservationsLocalRepoProvider;

  private final Provider<Fetcher> fetcherProvider;

  public SelectReservationUseCaseImpl_Factory(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider,
      Provider<Fetcher> fetcherProvider) {
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.reservationsLocalRepoProvider = reservationsLocalRepoProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public SelectReservationUseCaseImpl get() {
    // Order is dispatchers, local repo, Fetcher, matching newInstance and the use case
    // constructor; the distinct types make a mix-up a compile error.
    return newInstance(appCoroutineDispatchersProvider.get(), reservationsLocalRepoProvider.get(), fetcherProvider.get());
  }

  public static SelectReservationUseCaseImpl_Factory create(
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<ReservationsLocalRepo> reservationsLocalRepoProvider,
      Provider<Fetcher> fetcherProvider) {
    return new SelectReservationUseCaseImpl_Factory(appCoroutineDispatchersProvider, reservationsLocalRepoProvider, fetcherProvider);
  }

  public static SelectReservationUseCaseImpl newInstance(
      AppCoroutineDispatchers appCoroutineDispatchers, ReservationsLocalRepo reservationsLocalRepo,
      Fetcher fetcher) {
    return new SelectReservationUseCaseImpl(appCoroutineDispatchers, reservationsLocalRepo, fetcher);
  }
}
