/*
 * Builds SplashViewModel instances from three providers: a Fetcher, a reservation lookup use case
 * and an app-starting-point use case. The constructor stores the providers only. Each get()
 * resolves all three and passes them to newInstance, which calls the SplashViewModel constructor
 * in the same order. create() wraps a given set of providers in a new factory.
 */
package com.soldevik.splash.arch.viewmodel;

import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.splash.arch.GetAppStartingPointUseCase;
import com.soldevik.synchronization.Fetcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<Fetcher> fetcherProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<GetAppStartingPointUseCase> getAppStartingPointUseCaseProvider;

  public SplashViewModel_Factory(Provider<Fetcher> fetcherProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetAppStartingPointUseCase> getAppStartingPointUseCaseProvider) {
    this.fetcherProvider = fetcherProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.getAppStartingPointUseCaseProvider = getAppStartingPointUseCaseProvider;
  }

  @Override
  public SplashViewModel get() {
    // The providers are called in argument order on every get(), so each call builds a new view
    // model from whatever each provider returns at that moment.
    return newInstance(fetcherProvider.get(), getReservationUseCaseProvider.get(), getAppStartingPointUseCaseProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<Fetcher> fetcherProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<GetAppStartingPointUseCase> getAppStartingPointUseCaseProvider) {
    return new SplashViewModel_Factory(fetcherProvider, getReservationUseCaseProvider, getAppStartingPointUseCaseProvider);
  }

  /**
   * Takes ready instances instead of providers and passes them through unchanged, for callers that
   * already hold the dependencies.
   */
  public static SplashViewModel newInstance(Fetcher fetcher,
      GetReservationUseCase getReservationUseCase,
      GetAppStartingPointUseCase getAppStartingPointUseCase) {
    return new SplashViewModel(fetcher, getReservationUseCase, getAppStartingPointUseCase);
  }
}
