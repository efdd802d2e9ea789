/*
 * Supplies NavigatorImpl objects through Dagger's Factory interface. create stores providers for a
 * DeepLinkDataCache and a Logger. Each get() asks both providers for a value and passes the
 * results to newInstance, which calls the constructor directly.
 */
package com.soldevik.guestapp.core.navigation;

import com.soldevik.deeplinks.DeepLinkDataCache;
import com.soldevik.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigatorImpl_Factory implements Factory<NavigatorImpl> {
  private final Provider<DeepLinkDataCache> deepLinkDataCacheProvider;

  private final Provider<Logger> loggerProvider;

  public NavigatorImpl_Factory(Provider<DeepLinkDataCache> deepLinkDataCacheProvider,
      Provider<Logger> loggerProvider) {
    this.deepLinkDataCacheProvider = deepLinkDataCacheProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NavigatorImpl get() {
    // A new NavigatorImpl is built on every call, using whatever the providers return at that
    // moment.
    return newInstance(deepLinkDataCacheProvider.get(), loggerProvider.get());
  }

  public static NavigatorImpl_Factory create(
      Provider<DeepLinkDataCache> deepLinkDataCacheProvider, Provider<Logger> loggerProvider) {
    return new NavigatorImpl_Factory(deepLinkDataCacheProvider, loggerProvider);
  }

  public static NavigatorImpl newInstance(DeepLinkDataCache deepLinkDataCache, Logger logger) {
    return new NavigatorImpl(deepLinkDataCache, logger);
  }
}
