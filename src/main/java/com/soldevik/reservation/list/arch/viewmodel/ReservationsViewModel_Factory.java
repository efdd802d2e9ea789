/*
 * Creates ReservationsViewModel instances for Dagger from six providers: the get, fetch and select
 * reservation use cases, the item mapper, the auth manager and the analytics tracker. The
 * constructor or create stores the providers. Each get call asks every provider for a value in
 * constructor order and passes the values to newInstance, which calls the view-model constructor.
 * Nothing is cached here, so each get returns a new view model; whether the dependencies are
 * shared depends on how each provider is scoped.
 */
package com.soldevik.reservation.list.arch.viewmodel;

import com.soldevik.authentication.AuthManager;
import com.soldevik.reservation.analytics.ReservationAnalyticsTracker;
import com.soldevik.reservation.arch.FetchReservationsUseCase;
import com.soldevik.reservation.arch.GetReservationsUseCase;
import com.soldevik.reservation.arch.SelectReservationUseCase;
import com.soldevik.reservation.list.adapter.items.ReservationItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ReservationsViewModel_Factory implements Factory<ReservationsViewModel> {
  // Providers are stored instead of values, so dependencies are resolved at each get call rather
  // than when the factory is built.
  private final Provider<GetReservationsUseCase> getReservationsUseCaseProvider;

  private final Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider;

  private final Provider<SelectReservationUseCase> selectReservationUseCaseProvider;

  private final Provider<ReservationItemMapper> reservationItemMapperProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ReservationAnalyticsTracker> reservationAnalyticsTrackerProvider;

  public ReservationsViewModel_Factory(
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider,
      Provider<SelectReservationUseCase> selectReservationUseCaseProvider,
      Provider<ReservationItemMapper> reservationItemMapperProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ReservationAnalyticsTracker> reservationAnalyticsTrackerProvider) {
    this.getReservationsUseCaseProvider = getReservationsUseCaseProvider;
    this.fetchReservationsUseCaseProvider = fetchReservationsUseCaseProvider;
    this.selectReservationUseCaseProvider = selectReservationUseCaseProvider;
    this.reservationItemMapperProvider = reservationItemMapperProvider;
    this.authManagerProvider = authManagerProvider;
    this.reservationAnalyticsTrackerProvider = reservationAnalyticsTrackerProvider;
  }

  @Override
  public ReservationsViewModel get() {
    // Providers are called in constructor-parameter order; if one throws, creation stops before
    // the view model is built.
    return newInstance(getReservationsUseCaseProvider.get(), fetchReservationsUseCaseProvider.get(), selectReservationUseCaseProvider.get(), reservationItemMapperProvider.get(), authManagerProvider.get(), reservationAnalyticsTrackerProvider.get());
  }

  // Static counterpart of the constructor; it wraps the same six providers without resolving any
  // of them.
  public static ReservationsViewModel_Factory create(
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<FetchReservationsUseCase> fetchReservationsUseCaseProvider,
      Provider<SelectReservationUseCase> selectReservationUseCaseProvider,
      Provider<ReservationItemMapper> reservationItemMapperProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ReservationAnalyticsTracker> reservationAnalyticsTrackerProvider) {
    return new ReservationsViewModel_Factory(getReservationsUseCaseProvider, fetchReservationsUseCaseProvider, selectReservationUseCaseProvider, reservationItemMapperProvider, authManagerProvider, reservationAnalyticsTrackerProvider);
  }

  // Lets a caller that already holds concrete dependencies build the view model without wrapping
  // them in providers.
  public static ReservationsViewModel newInstance(GetReservationsUseCase getReservationsUseCase,
      FetchReservationsUseCase fetchReservationsUseCase,
      SelectReservationUseCase selectReservationUseCase,
      ReservationItemMapper reservationItemMapper, AuthManager authManager,
      ReservationAnalyticsTracker reservationAnalyticsTracker) {
    return new ReservationsViewModel(getReservationsUseCase, fetchReservationsUseCase, selectReservationUseCase, reservationItemMapper, authManager, reservationAnalyticsTracker);
  }
}
