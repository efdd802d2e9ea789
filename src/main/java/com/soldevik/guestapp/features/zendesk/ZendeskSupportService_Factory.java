/*
 * Supplies ZendeskSupportService objects to Dagger by combining a SupportProvider, a Cache and a
 * FetchSupportChatDetailsUseCase. Each dependency sits behind its own provider, which is read only
 * when get() runs. get() then passes the three values to newInstance, so every call returns a new
 * service built from whatever the providers yield at that moment.
 */
package com.soldevik.guestapp.features.zendesk;

import com.soldevik.guestapp.core.platform.cache.Cache;
import com.soldevik.support.arch.FetchSupportChatDetailsUseCase;
import com.soldevik.support.arch.SupportProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskSupportService_Factory implements Factory<ZendeskSupportService> {
  /**
   * Named after the service's provider parameter; it supplies the SupportProvider.
   */
  private final Provider<SupportProvider> providerProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<FetchSupportChatDetailsUseCase> fetchSupportChatDetailsUseCaseProvider;

  public ZendeskSupportService_Factory(Provider<SupportProvider> providerProvider,
      Provider<Cache> cacheProvider,
      Provider<FetchSupportChatDetailsUseCase> fetchSupportChatDetailsUseCaseProvider) {
    this.providerProvider = providerProvider;
    this.cacheProvider = cacheProvider;
    this.fetchSupportChatDetailsUseCaseProvider = fetchSupportChatDetailsUseCaseProvider;
  }

  @Override
  public ZendeskSupportService get() {
    // Providers are resolved left to right: SupportProvider, then Cache, then the use case.
    return newInstance(providerProvider.get(), cacheProvider.get(), fetchSupportChatDetailsUseCaseProvider.get());
  }

  public static ZendeskSupportService_Factory create(Provider<SupportProvider> providerProvider,
      Provider<Cache> cacheProvider,
      Provider<FetchSupportChatDetailsUseCase> fetchSupportChatDetailsUseCaseProvider) {
    return new ZendeskSupportService_Factory(providerProvider, cacheProvider, fetchSupportChatDetailsUseCaseProvider);
  }

  public static ZendeskSupportService newInstance(SupportProvider provider, Cache cache,
      FetchSupportChatDetailsUseCase fetchSupportChatDetailsUseCase) {
    return new ZendeskSupportService(provider, cache, fetchSupportChatDetailsUseCase);
  }
}
