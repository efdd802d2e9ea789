/*
 * Builds AuthManagerImp from eleven dependencies supplied through providers. The constructor or
 * create() only stores the providers. Each get() resolves ten of them and passes the
 * PNTokenManager provider itself, unresolved, to newInstance. newInstance then calls the
 * AuthManagerImp constructor in the same argument order, so nothing is fetched until get() runs
 * and every get() yields a new manager.
 */
package com.soldevik.authentication;

import com.soldevik.guestapp.core.analytics.AnalyticsTracker;
import com.soldevik.guestapp.core.notifications.register.PNTokenManager;
import com.soldevik.guestapp.core.platform.cache.Cache;
import com.soldevik.guestapp.core.platform.cache.EncryptedCache;
import com.soldevik.guestapp.database.GuestAppDatabase;
import com.soldevik.interactor.AppCoroutineDispatchers;
import com.soldevik.logger.DatadogInitializer;
import com.soldevik.login.loginmethods.google.GoogleAuthManager;
import com.soldevik.navigation.Navigator;
import com.soldevik.reservation.arch.FetchReservationsInMemoryRateLimiter;
import com.soldevik.synchronization.PeriodicalScheduler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManagerImp_Factory implements Factory<AuthManagerImp> {
  /**
   * Each field holds a provider, not a value; the eleven fields line up one to one with the
   * constructor parameters.
   */
  private final Provider<Navigator> navigatorProvider;

  private final Provider<GuestAppDatabase> databaseProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<EncryptedCache> encryptedCacheProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Unlike the other fields, this provider is forwarded as is to AuthManagerImp instead of being
   * called here. Obtaining a PNTokenManager is therefore left to AuthManagerImp and does not
   * happen while the manager is being built.
   */
  private final Provider<PNTokenManager> pnTokenManagerProvider;

  private final Provider<PeriodicalScheduler> periodicalSchedulerProvider;

  private final Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;

  private final Provider<GoogleAuthManager> googleAuthManagerProvider;

  private final Provider<FetchReservationsInMemoryRateLimiter> fetchReservationsInMemoryRateLimiterProvider;

  private final Provider<DatadogInitializer> datadogInitializerProvider;

  /**
   * Only stores the providers; none is called.
   */
  public AuthManagerImp_Factory(Provider<Navigator> navigatorProvider,
      Provider<GuestAppDatabase> databaseProvider, Provider<Cache> cacheProvider,
      Provider<EncryptedCache> encryptedCacheProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PNTokenManager> pnTokenManagerProvider,
      Provider<PeriodicalScheduler> periodicalSchedulerProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GoogleAuthManager> googleAuthManagerProvider,
      Provider<FetchReservationsInMemoryRateLimiter> fetchReservationsInMemoryRateLimiterProvider,
      Provider<DatadogInitializer> datadogInitializerProvider) {
    this.navigatorProvider = navigatorProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
    this.encryptedCacheProvider = encryptedCacheProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.pnTokenManagerProvider = pnTokenManagerProvider;
    this.periodicalSchedulerProvider = periodicalSchedulerProvider;
    this.appCoroutineDispatchersProvider = appCoroutineDispatchersProvider;
    this.googleAuthManagerProvider = googleAuthManagerProvider;
    this.fetchReservationsInMemoryRateLimiterProvider = fetchReservationsInMemoryRateLimiterProvider;
    this.datadogInitializerProvider = datadogInitializerProvider;
  }

  /**
   * Providers are called left to right in parameter order, from navigator to datadogInitializer,
   * with pnTokenManagerProvider passed uncalled. For example, if the database provider throws,
   * only the navigator provider has been asked; cache and all later providers are not, and no
   * AuthManagerImp is built.
   */
  @Override
  public AuthManagerImp get() {
    return newInstance(navigatorProvider.get(), databaseProvider.get(), cacheProvider.get(), encryptedCacheProvider.get(), analyticsTrackerProvider.get(), pnTokenManagerProvider, periodicalSchedulerProvider.get(), appCoroutineDispatchersProvider.get(), googleAuthManagerProvider.get(), fetchReservationsInMemoryRateLimiterProvider.get(), datadogInitializerProvider.get());
  }

  /**
   * Same as the constructor; it only wraps it.
   */
  public static AuthManagerImp_Factory create(Provider<Navigator> navigatorProvider,
      Provider<GuestAppDatabase> databaseProvider, Provider<Cache> cacheProvider,
      Provider<EncryptedCache> encryptedCacheProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<PNTokenManager> pnTokenManagerProvider,
      Provider<PeriodicalScheduler> periodicalSchedulerProvider,
      Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider,
      Provider<GoogleAuthManager> googleAuthManagerProvider,
      Provider<FetchReservationsInMemoryRateLimiter> fetchReservationsInMemoryRateLimiterProvider,
      Provider<DatadogInitializer> datadogInitializerProvider) {
    return new AuthManagerImp_Factory(navigatorProvider, databaseProvider, cacheProvider, encryptedCacheProvider, analyticsTrackerProvider, pnTokenManagerProvider, periodicalSchedulerProvider, appCoroutineDispatchersProvider, googleAuthManagerProvider, fetchReservationsInMemoryRateLimiterProvider, datadogInitializerProvider);
  }

  /**
   * Takes resolved values for ten dependencies but a Provider for PNTokenManager, so a caller
   * building the manager directly must supply a provider in sixth position. The argument order
   * mirrors the AuthManagerImp constructor call below.
   */
  public static AuthManagerImp newInstance(Navigator navigator, GuestAppDatabase database,
      Cache cache, EncryptedCache encryptedCache, AnalyticsTracker analyticsTracker,
      Provider<PNTokenManager> pnTokenManagerProvider, PeriodicalScheduler periodicalScheduler,
      AppCoroutineDispatchers appCoroutineDispatchers, GoogleAuthManager googleAuthManager,
      FetchReservationsInMemoryRateLimiter fetchReservationsInMemoryRateLimiter,
      DatadogInitializer datadogInitializer) {
    return new AuthManagerImp(navigator, database, cache, encryptedCache, analyticsTracker, pnTokenManagerProvider, periodicalScheduler, appCoroutineDispatchers, googleAuthManager, fetchReservationsInMemoryRateLimiter, datadogInitializer);
  }
}
