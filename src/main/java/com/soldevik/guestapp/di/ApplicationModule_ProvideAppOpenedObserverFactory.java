/*
 * Builds an AppOpenedObserver from the ApplicationModule using two caches. On each get, it pulls a
 * plain Cache and an EncryptedCache from their providers and passes both to the module's provider
 * method. The factory stores only the module and the providers, so how long instances live depends
 * on those providers.
 */
package com.soldevik.guestapp.di;

import com.soldevik.appopenedobserver.AppOpenedObserver;
import com.soldevik.guestapp.core.platform.cache.Cache;
import com.soldevik.guestapp.core.platform.cache.EncryptedCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory class used by Dagger to obtain an instance of the [AppOpenedObserver]
 * from the [ApplicationModule].
 */
public final class ApplicationModule_ProvideAppOpenedObserverFactory implements Factory<AppOpenedObserver> {
  private final ApplicationModule module;

  /**
   * Queried once per get call, so whatever scoping the Cache binding has decides whether calls
   * share an instance.
   */
  private final Provider<Cache> cacheProvider;

  private final Provider<EncryptedCache> encryptedCacheProvider;

  public ApplicationModule_ProvideAppOpenedObserverFactory(ApplicationModule module,
      Provider<Cache> cacheProvider, Provider<EncryptedCache> encryptedCacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.encryptedCacheProvider = encryptedCacheProvider;
  }

  @Override
  public AppOpenedObserver get() {
    // Both dependencies are resolved on every call, plain cache first and then encrypted, before
    // the module is invoked.
    return provideAppOpenedObserver(module, cacheProvider.get(), encryptedCacheProvider.get());
  }

  public static ApplicationModule_ProvideAppOpenedObserverFactory create(ApplicationModule module,
      Provider<Cache> cacheProvider, Provider<EncryptedCache> encryptedCacheProvider) {
    return new ApplicationModule_ProvideAppOpenedObserverFactory(module, cacheProvider, encryptedCacheProvider);
  }

  public static AppOpenedObserver provideAppOpenedObserver(ApplicationModule instance,
      Cache cache, EncryptedCache encryptedCache) {
    // Throws if the module's provider method returns null, so a null observer is never handed to a
    // consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideAppOpenedObserver(cache, encryptedCache));
  }
}
