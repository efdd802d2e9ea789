/*
 * Builds MagicLinkResultViewModel instances for Dagger. The constructor keeps five providers, and
 * get() resolves each one and passes the values to newInstance, which calls the view model
 * constructor. create wraps the providers without caching. newInstance suits callers that already
 * hold the dependencies.
 */
package com.soldevik.login.magiclinksuccess.arch.viewmodel;

import com.soldevik.guestapp.core.platform.cache.EncryptedCache;
import com.soldevik.login.analytics.LoginAnalyticsTracker;
import com.soldevik.login.arch.LoginParamsMapper;
import com.soldevik.login.arch.RequestMagicLinkUseCase;
import com.soldevik.login.magiclinksuccess.arch.emailclientsresolver.EmailClientsResolver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MagicLinkResultViewModel_Factory implements Factory<MagicLinkResultViewModel> {
  /**
   * The providers are stored unresolved and only queried in get(), so each view model built pulls
   * current values from them.
   */
  private final Provider<EmailClientsResolver> emailClientsResolverProvider;

  private final Provider<RequestMagicLinkUseCase> requestMagicLinkUseCaseProvider;

  private final Provider<EncryptedCache> encryptedCacheProvider;

  private final Provider<LoginParamsMapper> loginParamsMapperProvider;

  private final Provider<LoginAnalyticsTracker> loginAnalyticsTrackerProvider;

  public MagicLinkResultViewModel_Factory(Provider<EmailClientsResolver> emailClientsResolverProvider,
      Provider<RequestMagicLinkUseCase> requestMagicLinkUseCaseProvider,
      Provider<EncryptedCache> encryptedCacheProvider,
      Provider<LoginParamsMapper> loginParamsMapperProvider,
      Provider<LoginAnalyticsTracker> loginAnalyticsTrackerProvider) {
    this.emailClientsResolverProvider = emailClientsResolverProvider;
    this.requestMagicLinkUseCaseProvider = requestMagicLinkUseCaseProvider;
    this.encryptedCacheProvider = encryptedCacheProvider;
    this.loginParamsMapperProvider = loginParamsMapperProvider;
    this.loginAnalyticsTrackerProvider = loginAnalyticsTrackerProvider;
  }

  @Override
  public MagicLinkResultViewModel get() {
    // All five parameter types are distinct, so passing these in the wrong order fails to compile.
    // Each call reaches a new expression, so every get() returns a separate view model.
    return newInstance(emailClientsResolverProvider.get(), requestMagicLinkUseCaseProvider.get(), encryptedCacheProvider.get(), loginParamsMapperProvider.get(), loginAnalyticsTrackerProvider.get());
  }

  /**
   * Each call returns a new factory around the given providers; nothing is shared between calls.
   */
  public static MagicLinkResultViewModel_Factory create(
      Provider<EmailClientsResolver> emailClientsResolverProvider,
      Provider<RequestMagicLinkUseCase> requestMagicLinkUseCaseProvider,
      Provider<EncryptedCache> encryptedCacheProvider,
      Provider<LoginParamsMapper> loginParamsMapperProvider,
      Provider<LoginAnalyticsTracker> loginAnalyticsTrackerProvider) {
    return new MagicLinkResultViewModel_Factory(emailClientsResolverProvider, requestMagicLinkUseCaseProvider, encryptedCacheProvider, loginParamsMapperProvider, loginAnalyticsTrackerProvider);
  }

  /**
   * This lets a view model be built from resolved dependencies without going through providers.
   * The arguments follow the view model constructor's order.
   */
  public static MagicLinkResultViewModel newInstance(EmailClientsResolver emailClientsResolver,
      RequestMagicLinkUseCase requestMagicLinkUseCase, EncryptedCache encryptedCache,
      LoginParamsMapper loginParamsMapper, LoginAnalyticsTracker loginAnalyticsTracker) {
    return new MagicLinkResultViewModel(emailClientsResolver, requestMagicLinkUseCase, encryptedCache, loginParamsMapper, loginAnalyticsTracker);
  }
}
