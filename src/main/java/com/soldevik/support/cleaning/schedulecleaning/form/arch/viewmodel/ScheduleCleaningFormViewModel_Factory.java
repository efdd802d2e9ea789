/*
 * Builds ScheduleCleaningFormViewModel instances from seventeen javax.inject providers covering
 * reservation lookup, cleaning configuration, scheduling helpers, mappers, formatters, navigation
 * cache and analytics. The constructor only keeps the providers. get() resolves each one in
 * declaration order and passes the values to newInstance, which calls the view model constructor.
 * create() is the static way to obtain a factory, and newInstance() serves callers that already
 * have concrete dependencies. Several types here are also used by the confirm-screen factory.
 * Whether both view models receive the same objects depends on how those types are bound.
 */
package com.soldevik.support.cleaning.schedulecleaning.form.arch.viewmodel;

import com.soldevik.core.ui.rangecalendar.BgRangeCalendarDataProvider;
import com.soldevik.formatter.day.DayFormatter;
import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.guestapp.core.formatter.time.TimeFormatter;
import com.soldevik.listformatter.BgListFormatter;
import com.soldevik.navigation.cache.NavigationCache;
import com.soldevik.numberformatter.NumberFormatter;
import com.soldevik.priceformatter.DetailedFormattedPriceMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.support.cleaning.analytics.CleaningAnalyticsTracker;
import com.soldevik.support.cleaning.arch.ObserveCleaningConfigurationUseCase;
import com.soldevik.support.cleaning.schedulecleaning.confirm.ui.navigation.ConfirmCleaningNavArgsMapper;
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.AddOnServiceMapper;
import com.soldevik.support.cleaning.schedulecleaning.form.ui.items.SelectableFrequencyMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Acts as a Provider of ScheduleCleaningFormViewModel, producing a new view model on every get()
 * call. CleaningBoundsCalculator, FrequenciesResolver and CleaningNextDayResolver are not
 * imported, so they resolve from this package, and moving them requires imports here.
 */
public final class ScheduleCleaningFormViewModel_Factory implements Factory<ScheduleCleaningFormViewModel> {
  /**
   * Each field holds a provider rather than a value, so no dependency is created or looked up
   * until a view model is requested.
   */
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider;

  private final Provider<CleaningBoundsCalculator> cleaningBoundsCalculatorProvider;

  /**
   * Holds a Provider whose get() returns a BgRangeCalendarDataProvider. The field name has no
   * separate Provider suffix, unlike the neighbouring fields.
   */
  private final Provider<BgRangeCalendarDataProvider> bgRangeCalendarDataProvider;

  private final Provider<AddOnServiceMapper> addOnServiceMapperProvider;

  private final Provider<FrequenciesResolver> frequenciesResolverProvider;

  private final Provider<SelectableFrequencyMapper> selectableFrequencyMapperProvider;

  private final Provider<CleaningNextDayResolver> cleaningNextDayResolverProvider;

  /**
   * Maps form state into navigation arguments for the confirm screen. This is the only dependency
   * here from the confirm package, linking the two view models.
   */
  private final Provider<ConfirmCleaningNavArgsMapper> confirmCleaningNavArgsMapperProvider;

  private final Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider;

  private final Provider<NumberFormatter> numberFormatterProvider;

  /**
   * TimeFormatter and DateFormatter come from the guestapp core formatter packages, while
   * DayFormatter comes from a separate formatter package. Each is a distinct type with its own
   * binding.
   */
  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<DayFormatter> dayFormatterProvider;

  /**
   * The type is BgListFormatter, but the name drops the prefix. The matching newInstance parameter
   * is called listFormatter.
   */
  private final Provider<BgListFormatter> listFormatterProvider;

  private final Provider<NavigationCache> navigationCacheProvider;

  private final Provider<CleaningAnalyticsTracker> cleaningAnalyticsTrackerProvider;

  /**
   * Assigns each provider without invoking it, so the factory can be built before any dependency
   * is available. A null provider goes unnoticed until get() calls it and throws
   * NullPointerException.
   */
  public ScheduleCleaningFormViewModel_Factory(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<CleaningBoundsCalculator> cleaningBoundsCalculatorProvider,
      Provider<BgRangeCalendarDataProvider> bgRangeCalendarDataProvider,
      Provider<AddOnServiceMapper> addOnServiceMapperProvider,
      Provider<FrequenciesResolver> frequenciesResolverProvider,
      Provider<SelectableFrequencyMapper> selectableFrequencyMapperProvider,
      Provider<CleaningNextDayResolver> cleaningNextDayResolverProvider,
      Provider<ConfirmCleaningNavArgsMapper> confirmCleaningNavArgsMapperProvider,
      Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<DayFormatter> dayFormatterProvider,
      Provider<BgListFormatter> listFormatterProvider,
      Provider<NavigationCache> navigationCacheProvider,
      Provider<CleaningAnalyticsTracker> cleaningAnalyticsTrackerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.observeCleaningConfigurationUseCaseProvider = observeCleaningConfigurationUseCaseProvider;
    this.cleaningBoundsCalculatorProvider = cleaningBoundsCalculatorProvider;
    this.bgRangeCalendarDataProvider = bgRangeCalendarDataProvider;
    this.addOnServiceMapperProvider = addOnServiceMapperProvider;
    this.frequenciesResolverProvider = frequenciesResolverProvider;
    this.selectableFrequencyMapperProvider = selectableFrequencyMapperProvider;
    this.cleaningNextDayResolverProvider = cleaningNextDayResolverProvider;
    this.confirmCleaningNavArgsMapperProvider = confirmCleaningNavArgsMapperProvider;
    this.detailedFormattedPriceMapperProvider = detailedFormattedPriceMapperProvider;
    this.numberFormatterProvider = numberFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.dayFormatterProvider = dayFormatterProvider;
    this.listFormatterProvider = listFormatterProvider;
    this.navigationCacheProvider = navigationCacheProvider;
    this.cleaningAnalyticsTrackerProvider = cleaningAnalyticsTrackerProvider;
  }

  @Override
  public ScheduleCleaningFormViewModel get() {
    // Arguments are evaluated left to right, so the providers run in the listed order. An
    // exception from one stops the rest, and no view model is built. All seventeen parameter types
    // differ, so swapped arguments fail to compile instead of being passed to the wrong parameter.
    return newInstance(getReservationUseCaseProvider.get(), observeCleaningConfigurationUseCaseProvider.get(), cleaningBoundsCalculatorProvider.get(), bgRangeCalendarDataProvider.get(), addOnServiceMapperProvider.get(), frequenciesResolverProvider.get(), selectableFrequencyMapperProvider.get(), cleaningNextDayResolverProvider.get(), confirmCleaningNavArgsMapperProvider.get(), detailedFormattedPriceMapperProvider.get(), numberFormatterProvider.get(), timeFormatterProvider.get(), dateFormatterProvider.get(), dayFormatterProvider.get(), listFormatterProvider.get(), navigationCacheProvider.get(), cleaningAnalyticsTrackerProvider.get());
  }

  /**
   * Each call allocates a new factory around the given providers, with no caching or validation.
   */
  public static ScheduleCleaningFormViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveCleaningConfigurationUseCase> observeCleaningConfigurationUseCaseProvider,
      Provider<CleaningBoundsCalculator> cleaningBoundsCalculatorProvider,
      Provider<BgRangeCalendarDataProvider> bgRangeCalendarDataProvider,
      Provider<AddOnServiceMapper> addOnServiceMapperProvider,
      Provider<FrequenciesResolver> frequenciesResolverProvider,
      Provider<SelectableFrequencyMapper> selectableFrequencyMapperProvider,
      Provider<CleaningNextDayResolver> cleaningNextDayResolverProvider,
      Provider<ConfirmCleaningNavArgsMapper> confirmCleaningNavArgsMapperProvider,
      Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<DayFormatter> dayFormatterProvider,
      Provider<BgListFormatter> listFormatterProvider,
      Provider<NavigationCache> navigationCacheProvider,
      Provider<CleaningAnalyticsTracker> cleaningAnalyticsTrackerProvider) {
    return new ScheduleCleaningFormViewModel_Factory(getReservationUseCaseProvider, observeCleaningConfigurationUseCaseProvider, cleaningBoundsCalculatorProvider, bgRangeCalendarDataProvider, addOnServiceMapperProvider, frequenciesResolverProvider, selectableFrequencyMapperProvider, cleaningNextDayResolverProvider, confirmCleaningNavArgsMapperProvider, detailedFormattedPriceMapperProvider, numberFormatterProvider, timeFormatterProvider, dateFormatterProvider, dayFormatterProvider, listFormatterProvider, navigationCacheProvider, cleaningAnalyticsTrackerProvider);
  }

  /**
   * Lets a caller with ready-made dependencies construct the view model directly, bypassing
   * providers. It performs no checks beyond the constructor's own.
   */
  public static ScheduleCleaningFormViewModel newInstance(
      GetReservationUseCase getReservationUseCase,
      ObserveCleaningConfigurationUseCase observeCleaningConfigurationUseCase,
      CleaningBoundsCalculator cleaningBoundsCalculator,
      BgRangeCalendarDataProvider bgRangeCalendarDataProvider,
      AddOnServiceMapper addOnServiceMapper, FrequenciesResolver frequenciesResolver,
      SelectableFrequencyMapper selectableFrequencyMapper,
      CleaningNextDayResolver cleaningNextDayResolver,
      ConfirmCleaningNavArgsMapper confirmCleaningNavArgsMapper,
      DetailedFormattedPriceMapper detailedFormattedPriceMapper,
      NumberFormatter numberFormatter, TimeFormatter timeFormatter, DateFormatter dateFormatter,
      DayFormatter dayFormatter, BgListFormatter listFormatter, NavigationCache navigationCache,
      CleaningAnalyticsTracker cleaningAnalyticsTracker) {
    // Forwards all seventeen arguments in constructor order. Adding, removing or reordering a
    // constructor parameter means updating this call, get(), create(), the factory constructor and
    // the fields.
    return new ScheduleCleaningFormViewModel(getReservationUseCase, observeCleaningConfigurationUseCase, cleaningBoundsCalculator, bgRangeCalendarDataProvider, addOnServiceMapper, frequenciesResolver, selectableFrequencyMapper, cleaningNextDayResolver, confirmCleaningNavArgsMapper, detailedFormattedPriceMapper, numberFormatter, timeFormatter, dateFormatter, dayFormatter, listFormatter, navigationCache, cleaningAnalyticsTracker);
  }
}
