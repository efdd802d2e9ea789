/*
 * Supplies SessionListViewModel instances to Dagger from three dependencies: a navigation cache, a
 * date formatter and a detailed price mapper. Each is held as a Provider; get() resolves all three
 * and hands them to newInstance, which calls the view model constructor. create() builds the
 * factory from providers, and newInstance lets a caller holding resolved values construct the view
 * model directly.
 */
package com.soldevik.support.cleaning.schedulecleaning.sessionlist.arch.viewmodel;

import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.navigation.cache.NavigationCache;
import com.soldevik.priceformatter.DetailedFormattedPriceMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionListViewModel_Factory implements Factory<SessionListViewModel> {
  /**
   * Providers stay unresolved until get(), so building the factory creates no dependency.
   */
  private final Provider<NavigationCache> navigationCacheProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider;

  public SessionListViewModel_Factory(Provider<NavigationCache> navigationCacheProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider) {
    this.navigationCacheProvider = navigationCacheProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.detailedFormattedPriceMapperProvider = detailedFormattedPriceMapperProvider;
  }

  @Override
  public SessionListViewModel get() {
    // All three providers are resolved on every call, left to right, so whether instances are
    // shared depends on the providers.
    return newInstance(navigationCacheProvider.get(), dateFormatterProvider.get(), detailedFormattedPriceMapperProvider.get());
  }

  /**
   * Static way to build the factory; it only stores the three providers.
   */
  public static SessionListViewModel_Factory create(
      Provider<NavigationCache> navigationCacheProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider) {
    return new SessionListViewModel_Factory(navigationCacheProvider, dateFormatterProvider, detailedFormattedPriceMapperProvider);
  }

  /**
   * Values are passed by position and must stay in the same order as the SessionListViewModel
   * constructor.
   */
  public static SessionListViewModel newInstance(NavigationCache navigationCache,
      DateFormatter dateFormatter,
      DetailedFormattedPriceMapper detailedFormattedPriceMapper) {
    return new SessionListViewModel(navigationCache, dateFormatter, detailedFormattedPriceMapper);
  }
}
