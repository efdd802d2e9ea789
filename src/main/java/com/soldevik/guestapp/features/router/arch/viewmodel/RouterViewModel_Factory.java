/*
 * Creates RouterViewModel instances for Dagger from seven providers: a logger, three reservation
 * use cases, a starting-point use case and two deep-link collaborators. The constructor and create
 * only store the providers; nothing is resolved until get runs, which asks each provider once and
 * passes the results positionally to newInstance, which calls RouterViewModel's constructor.
 * newInstance can also be called directly with ready-made dependencies, skipping the providers.
 */
package com.soldevik.guestapp.features.router.arch.viewmodel;

import com.soldevik.deeplinks.DeepLinkDataCache;
import com.soldevik.deeplinks.DeepLinkPathProvider;
import com.soldevik.logger.Logger;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.reservation.arch.GetReservationsUseCase;
import com.soldevik.reservation.arch.SelectReservationUseCase;
import com.soldevik.splash.arch.GetAppStartingPointUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouterViewModel_Factory implements Factory<RouterViewModel> {
  private final Provider<Logger> loggerProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<SelectReservationUseCase> selectReservationUseCaseProvider;

  private final Provider<GetAppStartingPointUseCase> getAppStartingPointUseCaseProvider;

  private final Provider<GetReservationsUseCase> getReservationsUseCaseProvider;

  private final Provider<DeepLinkDataCache> deepLinkDataCacheProvider;

  /**
   * Unlike the other fields, this name carries no extra Provider suffix: it is the Provider of a
   * DeepLinkPathProvider, and its get returns the path provider itself.
   */
  private final Provider<DeepLinkPathProvider> deepLinkPathProvider;

  public RouterViewModel_Factory(Provider<Logger> loggerProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<SelectReservationUseCase> selectReservationUseCaseProvider,
      Provider<GetAppStartingPointUseCase> getAppStartingPointUseCaseProvider,
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<DeepLinkDataCache> deepLinkDataCacheProvider,
      Provider<DeepLinkPathProvider> deepLinkPathProvider) {
    this.loggerProvider = loggerProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.selectReservationUseCaseProvider = selectReservationUseCaseProvider;
    this.getAppStartingPointUseCaseProvider = getAppStartingPointUseCaseProvider;
    this.getReservationsUseCaseProvider = getReservationsUseCaseProvider;
    this.deepLinkDataCacheProvider = deepLinkDataCacheProvider;
    this.deepLinkPathProvider = deepLinkPathProvider;
  }

  @Override
  public RouterViewModel get() {
    // Providers are resolved left to right in constructor order on every call, so each call builds
    // a new view model, while the dependencies inside are shared or fresh according to their
    // scopes; a provider that throws stops creation before any view model exists.
    return newInstance(loggerProvider.get(), getReservationUseCaseProvider.get(), selectReservationUseCaseProvider.get(), getAppStartingPointUseCaseProvider.get(), getReservationsUseCaseProvider.get(), deepLinkDataCacheProvider.get(), deepLinkPathProvider.get());
  }

  public static RouterViewModel_Factory create(Provider<Logger> loggerProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<SelectReservationUseCase> selectReservationUseCaseProvider,
      Provider<GetAppStartingPointUseCase> getAppStartingPointUseCaseProvider,
      Provider<GetReservationsUseCase> getReservationsUseCaseProvider,
      Provider<DeepLinkDataCache> deepLinkDataCacheProvider,
      Provider<DeepLinkPathProvider> deepLinkPathProvider) {
    return new RouterViewModel_Factory(loggerProvider, getReservationUseCaseProvider, selectReservationUseCaseProvider, getAppStartingPointUseCaseProvider, getReservationsUseCaseProvider, deepLinkDataCacheProvider, deepLinkPathProvider);
  }

  public static RouterViewModel newInstance(Logger logger,
      GetReservationUseCase getReservationUseCase,
      SelectReservationUseCase selectReservationUseCase,
      GetAppStartingPointUseCase getAppStartingPointUseCase,
      GetReservationsUseCase getReservationsUseCase, DeepLinkDataCache deepLinkDataCache,
      DeepLinkPathProvider deepLinkPathProvider) {
    // GetReservationUseCase and GetReservationsUseCase differ only by one letter; their positions,
    // second and fifth, must match RouterViewModel's constructor.
    return new RouterViewModel(logger, getReservationUseCase, selectReservationUseCase, getAppStartingPointUseCase, getReservationsUseCase, deepLinkDataCache, deepLinkPathProvider);
  }
}
