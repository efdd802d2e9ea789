/*
 * Supplies BgRangeCalendarDataProvider for the cleaning feature by combining locale, number, date
 * and day formatting services through the held CleaningModule. The four providers are resolved
 * inside get() in the order locale, number formatter, date formatter, day formatter, and the
 * results go straight into the module method. create builds the factory from a module and the
 * providers, while the static provide method accepts the four values directly. A null result from
 * the module is rejected with a NullPointerException on both paths.
 */
package com.soldevik.guestapp.di.support;

import com.soldevik.core.ui.rangecalendar.BgRangeCalendarDataProvider;
import com.soldevik.formatter.day.DayFormatter;
import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.localeprovider.LocaleProvider;
import com.soldevik.numberformatter.NumberFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CleaningModule_ProvidesBgRangeCalendarDataProviderFactory implements Factory<BgRangeCalendarDataProvider> {
  private final CleaningModule module;

  /**
   * The field is named localeProvider rather than localeProviderProvider, but it holds a Provider
   * of LocaleProvider. Calling get() on it yields the LocaleProvider itself.
   */
  private final Provider<LocaleProvider> localeProvider;

  private final Provider<NumberFormatter> numberFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<DayFormatter> dayFormatterProvider;

  public CleaningModule_ProvidesBgRangeCalendarDataProviderFactory(
      CleaningModule module,
      Provider<LocaleProvider> localeProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DayFormatter> dayFormatterProvider) {
    this.module = module;
    this.localeProvider = localeProvider;
    this.numberFormatterProvider = numberFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.dayFormatterProvider = dayFormatterProvider;
  }

  @Override
  public BgRangeCalendarDataProvider get() {
    // Four provider lookups happen on each call, and this factory caches no formatter.
    return Preconditions.checkNotNullFromProvides(
        module.providesBgRangeCalendarDataProvider(
            localeProvider.get(),
            numberFormatterProvider.get(),
            dateFormatterProvider.get(),
            dayFormatterProvider.get()));
  }

  public static CleaningModule_ProvidesBgRangeCalendarDataProviderFactory create(
      CleaningModule module,
      Provider<LocaleProvider> localeProvider,
      Provider<NumberFormatter> numberFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DayFormatter> dayFormatterProvider) {
    return new CleaningModule_ProvidesBgRangeCalendarDataProviderFactory(module, localeProvider, numberFormatterProvider, dateFormatterProvider, dayFormatterProvider);
  }

  public static BgRangeCalendarDataProvider providesBgRangeCalendarDataProvider(
      CleaningModule instance,
      LocaleProvider localeProvider,
      NumberFormatter numberFormatter,
      DateFormatter dateFormatter,
      DayFormatter dayFormatter) {
    return Preconditions.checkNotNullFromProvides(
        instance.providesBgRangeCalendarDataProvider(
            localeProvider,
            numberFormatter,
            dateFormatter,
            dayFormatter));
  }
}
