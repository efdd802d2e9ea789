/*
 * Creates HomeRouterViewModel instances from five dependencies: a contract use case, a deep link
 * path provider, a deep link analytics tracker, a deep link data cache and a logger. The factory
 * keeps one provider per dependency. get asks each provider for a value in that order and passes
 * the results to newInstance, which runs the view model constructor. Each get therefore builds a
 * separate view model object.
 */
package com.soldevik.guestapp.features.home.navigation.arch.viewmodel;

import com.soldevik.deeplinks.DeepLinkDataCache;
import com.soldevik.deeplinks.DeepLinkPathProvider;
import com.soldevik.guestapp.features.home.navigation.analytics.DeepLinkAnalyticsTracker;
import com.soldevik.logger.Logger;
import com.soldevik.myplace.arch.GetContractUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRouterViewModel_Factory implements Factory<HomeRouterViewModel> {
  private final Provider<GetContractUseCase> getContractUseCaseProvider;

  private final Provider<DeepLinkPathProvider> deepLinkPathProvider;

  private final Provider<DeepLinkAnalyticsTracker> deepLinkAnalyticsTrackerProvider;

  private final Provider<DeepLinkDataCache> deepLinkDataCacheProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Only stores the providers; no dependency is resolved until get runs, so their creation waits
   * for the first view model request.
   */
  public HomeRouterViewModel_Factory(Provider<GetContractUseCase> getContractUseCaseProvider,
      Provider<DeepLinkPathProvider> deepLinkPathProvider,
      Provider<DeepLinkAnalyticsTracker> deepLinkAnalyticsTrackerProvider,
      Provider<DeepLinkDataCache> deepLinkDataCacheProvider, Provider<Logger> loggerProvider) {
    this.getContractUseCaseProvider = getContractUseCaseProvider;
    this.deepLinkPathProvider = deepLinkPathProvider;
    this.deepLinkAnalyticsTrackerProvider = deepLinkAnalyticsTrackerProvider;
    this.deepLinkDataCacheProvider = deepLinkDataCacheProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public HomeRouterViewModel get() {
    // Provider calls run left to right, so a failure in a later provider happens after the earlier
    // ones have already been resolved.
    return newInstance(getContractUseCaseProvider.get(), deepLinkPathProvider.get(), deepLinkAnalyticsTrackerProvider.get(), deepLinkDataCacheProvider.get(), loggerProvider.get());
  }

  /**
   * Does the same as the constructor and returns a new factory on each call rather than a shared
   * one.
   */
  public static HomeRouterViewModel_Factory create(
      Provider<GetContractUseCase> getContractUseCaseProvider,
      Provider<DeepLinkPathProvider> deepLinkPathProvider,
      Provider<DeepLinkAnalyticsTracker> deepLinkAnalyticsTrackerProvider,
      Provider<DeepLinkDataCache> deepLinkDataCacheProvider, Provider<Logger> loggerProvider) {
    return new HomeRouterViewModel_Factory(getContractUseCaseProvider, deepLinkPathProvider, deepLinkAnalyticsTrackerProvider, deepLinkDataCacheProvider, loggerProvider);
  }

  /**
   * Skips the providers for callers that already hold instances; the argument order must match the
   * HomeRouterViewModel constructor.
   */
  public static HomeRouterViewModel newInstance(GetContractUseCase getContractUseCase,
      DeepLinkPathProvider deepLinkPathProvider,
      DeepLinkAnalyticsTracker deepLinkAnalyticsTracker, DeepLinkDataCache deepLinkDataCache,
      Logger logger) {
    return new HomeRouterViewModel(getContractUseCase, deepLinkPathProvider, deepLinkAnalyticsTracker, deepLinkDataCache, logger);
  }
}
