/*
 * Builds WelcomeViewModel instances from a persisted cache, a website URL provider and a login
 * analytics tracker. The three providers are kept from construction, and get asks each one for a
 * value. Those values pass through newInstance, the only place here that calls the view model's
 * constructor. A change to that constructor therefore needs newInstance and the provider fields
 * updated together.
 */
package com.soldevik.login.welcome.arch.viewmodel;

import com.soldevik.guestapp.core.platform.cache.persisted.PersistedCache;
import com.soldevik.login.analytics.LoginAnalyticsTracker;
import com.soldevik.urlcreator.WebsiteUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomeViewModel_Factory implements Factory<WelcomeViewModel> {
  private final Provider<PersistedCache> persistedCacheProvider;

  private final Provider<WebsiteUrlProvider> websiteUrlProvider;

  private final Provider<LoginAnalyticsTracker> loginAnalyticsTrackerProvider;

  public WelcomeViewModel_Factory(Provider<PersistedCache> persistedCacheProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider,
      Provider<LoginAnalyticsTracker> loginAnalyticsTrackerProvider) {
    this.persistedCacheProvider = persistedCacheProvider;
    this.websiteUrlProvider = websiteUrlProvider;
    this.loginAnalyticsTrackerProvider = loginAnalyticsTrackerProvider;
  }

  @Override
  public WelcomeViewModel get() {
    // Providers are queried in constructor-argument order, and each call builds a separate
    // WelcomeViewModel.
    return newInstance(persistedCacheProvider.get(), websiteUrlProvider.get(), loginAnalyticsTrackerProvider.get());
  }

  public static WelcomeViewModel_Factory create(
      Provider<PersistedCache> persistedCacheProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider,
      Provider<LoginAnalyticsTracker> loginAnalyticsTrackerProvider) {
    return new WelcomeViewModel_Factory(persistedCacheProvider, websiteUrlProvider, loginAnalyticsTrackerProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can construct the view model without
   * providers.
   */
  public static WelcomeViewModel newInstance(PersistedCache persistedCache,
      WebsiteUrlProvider websiteUrlProvider, LoginAnalyticsTracker loginAnalyticsTracker) {
    return new WelcomeViewModel(persistedCache, websiteUrlProvider, loginAnalyticsTracker);
  }
}
