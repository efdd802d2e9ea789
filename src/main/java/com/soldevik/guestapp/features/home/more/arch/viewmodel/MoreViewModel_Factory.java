/*
 * Supplies MoreViewModel instances through Dagger's Factory interface. The constructor, or the
 * static create that only calls it, stores eight providers: user lookup, website URLs, the
 * city-based terms URL, app version, authentication, item mapping, analytics tracking and build
 * configuration. get resolves each provider once and forwards the values to newInstance, which
 * passes them by position to the MoreViewModel constructor. Because every layer matches arguments
 * by position rather than by name, the order of the eight parameters must stay identical across
 * the constructor, create, newInstance and the view model itself.
 */
package com.soldevik.guestapp.features.home.more.arch.viewmodel;

import com.soldevik.appversion.AppVersionManager;
import com.soldevik.authentication.AuthManager;
import com.soldevik.buildconfigprovider.BuildConfigProvider;
import com.soldevik.guestapp.features.home.more.analytics.MoreAnalyticsTracker;
import com.soldevik.guestapp.features.home.more.arch.GetCityBasedTermsUrlUseCase;
import com.soldevik.guestapp.features.home.more.ui.items.MoreItemMapper;
import com.soldevik.urlcreator.WebsiteUrlProvider;
import com.soldevik.user.arch.GetUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoreViewModel_Factory implements Factory<MoreViewModel> {
  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<WebsiteUrlProvider> websiteUrlProvider;

  /**
   * Typed against the GetCityBasedTermsUrlUseCase interface, so the view model receives whatever
   * implementation the provider returns; this factory does not choose
   * GetCityBasedTermsUrlUseCaseImpl itself.
   */
  private final Provider<GetCityBasedTermsUrlUseCase> getCityBasedTermsUrlUseCaseProvider;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<MoreItemMapper> moreItemMapperProvider;

  private final Provider<MoreAnalyticsTracker> moreAnalyticsTrackerProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public MoreViewModel_Factory(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider,
      Provider<GetCityBasedTermsUrlUseCase> getCityBasedTermsUrlUseCaseProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<MoreItemMapper> moreItemMapperProvider,
      Provider<MoreAnalyticsTracker> moreAnalyticsTrackerProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.websiteUrlProvider = websiteUrlProvider;
    this.getCityBasedTermsUrlUseCaseProvider = getCityBasedTermsUrlUseCaseProvider;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.moreItemMapperProvider = moreItemMapperProvider;
    this.moreAnalyticsTrackerProvider = moreAnalyticsTrackerProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public MoreViewModel get() {
    // All eight providers are queried on every call, and an exception from any of them propagates
    // before MoreViewModel's constructor runs, so no partly built view model is returned.
    return newInstance(getUserUseCaseProvider.get(), websiteUrlProvider.get(), getCityBasedTermsUrlUseCaseProvider.get(), appVersionManagerProvider.get(), authManagerProvider.get(), moreItemMapperProvider.get(), moreAnalyticsTrackerProvider.get(), buildConfigProvider.get());
  }

  public static MoreViewModel_Factory create(Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider,
      Provider<GetCityBasedTermsUrlUseCase> getCityBasedTermsUrlUseCaseProvider,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<AuthManager> authManagerProvider, Provider<MoreItemMapper> moreItemMapperProvider,
      Provider<MoreAnalyticsTracker> moreAnalyticsTrackerProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new MoreViewModel_Factory(getUserUseCaseProvider, websiteUrlProvider, getCityBasedTermsUrlUseCaseProvider, appVersionManagerProvider, authManagerProvider, moreItemMapperProvider, moreAnalyticsTrackerProvider, buildConfigProvider);
  }

  /**
   * Builds the view model directly from already-made dependencies without any providers; the
   * arguments are forwarded unchanged and unchecked.
   */
  public static MoreViewModel newInstance(GetUserUseCase getUserUseCase,
      WebsiteUrlProvider websiteUrlProvider,
      GetCityBasedTermsUrlUseCase getCityBasedTermsUrlUseCase,
      AppVersionManager appVersionManager, AuthManager authManager, MoreItemMapper moreItemMapper,
      MoreAnalyticsTracker moreAnalyticsTracker, BuildConfigProvider buildConfigProvider) {
    return new MoreViewModel(getUserUseCase, websiteUrlProvider, getCityBasedTermsUrlUseCase, appVersionManager, authManager, moreItemMapper, moreAnalyticsTracker, buildConfigProvider);
  }
}
