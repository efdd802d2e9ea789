/*
 * Builds LoginMethodsViewModel instances for Dagger. The constructor stores seven providers, and
 * get() pulls one value from each and passes them to newInstance, which calls the view model
 * constructor in a fixed order. create is a static alternative to the constructor. newInstance can
 * be called directly when the dependencies are already resolved.
 */
package com.soldevik.login.loginmethods.arch.viewmodel;

import com.soldevik.guestapp.core.platform.cache.EncryptedCache;
import com.soldevik.guestapp.core.validations.Validator;
import com.soldevik.login.analytics.LoginAnalyticsTracker;
import com.soldevik.login.arch.LoginParamsMapper;
import com.soldevik.login.arch.RequestMagicLinkUseCase;
import com.soldevik.playservices.PlayServicesAvailabilityChecker;
import com.soldevik.urlcreator.WebsiteUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginMethodsViewModel_Factory implements Factory<LoginMethodsViewModel> {
  /**
   * The providers are kept unresolved and are only queried inside get(), so dependencies are
   * looked up each time a view model is built, not when the factory is created.
   */
  private final Provider<Validator> validatorProvider;

  private final Provider<WebsiteUrlProvider> websiteUrlProvider;

  private final Provider<RequestMagicLinkUseCase> requestMagicLinkUseCaseProvider;

  private final Provider<EncryptedCache> encryptedCacheProvider;

  private final Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider;

  private final Provider<LoginParamsMapper> loginParamsMapperProvider;

  private final Provider<LoginAnalyticsTracker> loginAnalyticsTrackerProvider;

  public LoginMethodsViewModel_Factory(Provider<Validator> validatorProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider,
      Provider<RequestMagicLinkUseCase> requestMagicLinkUseCaseProvider,
      Provider<EncryptedCache> encryptedCacheProvider,
      Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider,
      Provider<LoginParamsMapper> loginParamsMapperProvider,
      Provider<LoginAnalyticsTracker> loginAnalyticsTrackerProvider) {
    this.validatorProvider = validatorProvider;
    this.websiteUrlProvider = websiteUrlProvider;
    this.requestMagicLinkUseCaseProvider = requestMagicLinkUseCaseProvider;
    this.encryptedCacheProvider = encryptedCacheProvider;
    this.playServicesAvailabilityCheckerProvider = playServicesAvailabilityCheckerProvider;
    this.loginParamsMapperProvider = loginParamsMapperProvider;
    this.loginAnalyticsTrackerProvider = loginAnalyticsTrackerProvider;
  }

  @Override
  public LoginMethodsViewModel get() {
    // Because all seven parameter types differ, any reordering of these arguments fails to compile
    // instead of silently swapping values. Every call goes through newInstance and its new
    // expression, so each get() returns a new view model.
    return newInstance(validatorProvider.get(), websiteUrlProvider.get(), requestMagicLinkUseCaseProvider.get(), encryptedCacheProvider.get(), playServicesAvailabilityCheckerProvider.get(), loginParamsMapperProvider.get(), loginAnalyticsTrackerProvider.get());
  }

  /**
   * This does no caching, so each call returns a separate factory around the same providers.
   */
  public static LoginMethodsViewModel_Factory create(Provider<Validator> validatorProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider,
      Provider<RequestMagicLinkUseCase> requestMagicLinkUseCaseProvider,
      Provider<EncryptedCache> encryptedCacheProvider,
      Provider<PlayServicesAvailabilityChecker> playServicesAvailabilityCheckerProvider,
      Provider<LoginParamsMapper> loginParamsMapperProvider,
      Provider<LoginAnalyticsTracker> loginAnalyticsTrackerProvider) {
    return new LoginMethodsViewModel_Factory(validatorProvider, websiteUrlProvider, requestMagicLinkUseCaseProvider, encryptedCacheProvider, playServicesAvailabilityCheckerProvider, loginParamsMapperProvider, loginAnalyticsTrackerProvider);
  }

  /**
   * This is kept apart from get() so code holding resolved dependencies can build the view model
   * without providers. Its parameter order follows the view model's constructor.
   */
  public static LoginMethodsViewModel newInstance(Validator validator,
      WebsiteUrlProvider websiteUrlProvider, RequestMagicLinkUseCase requestMagicLinkUseCase,
      EncryptedCache encryptedCache, PlayServicesAvailabilityChecker playServicesAvailabilityChecker,
      LoginParamsMapper loginParamsMapper, LoginAnalyticsTracker loginAnalyticsTracker) {
    return new LoginMethodsViewModel(validator, websiteUrlProvider, requestMagicLinkUseCase, encryptedCache, playServicesAvailabilityChecker, loginParamsMapper, loginAnalyticsTracker);
  }
}
