/*
 * Supplies a DifferenceFromTodayTimelineFormatter by handing a CurrentZonedDateTimeProvider to
 * TimelineDateFormatModule.INSTANCE.providesDifferenceFromTodayTimelineFormatter, with the
 * dependency pulled from its Provider only inside get(). The module's result passes through
 * checkNotNullFromProvides, so a null becomes a NullPointerException here.
 */
package com.soldevik.guestapp.di.timelineformatter;

import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter;
import com.soldevik.guestapp.core.clock.date.CurrentZonedDateTimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TimelineDateFormatModule_ProvidesDifferenceFromTodayTimelineFormatterFactory implements Factory<DifferenceFromTodayTimelineFormatter> {
  private final Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider;

  public TimelineDateFormatModule_ProvidesDifferenceFromTodayTimelineFormatterFactory(
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider) {
    this.currentZonedDateTimeProvider = currentZonedDateTimeProvider;
  }

  @Override
  public DifferenceFromTodayTimelineFormatter get() {
    // No caching: each call resolves the date-time provider again and invokes the module method
    // again.
    return providesDifferenceFromTodayTimelineFormatter(currentZonedDateTimeProvider.get());
  }

  public static TimelineDateFormatModule_ProvidesDifferenceFromTodayTimelineFormatterFactory create(
      Provider<CurrentZonedDateTimeProvider> currentZonedDateTimeProvider) {
    return new TimelineDateFormatModule_ProvidesDifferenceFromTodayTimelineFormatterFactory(currentZonedDateTimeProvider);
  }

  /**
   * Static entry for callers holding the dependency themselves; the argument is not null-checked
   * here, only the returned formatter.
   */
  public static DifferenceFromTodayTimelineFormatter providesDifferenceFromTodayTimelineFormatter(
      CurrentZonedDateTimeProvider currentZonedDateTimeProvider) {
    return Preconditions.<DifferenceFromTodayTimelineFormatter>checkNotNullFromProvides(TimelineDateFormatModule.INSTANCE.providesDifferenceFromTodayTimelineFormatter(currentZonedDateTimeProvider));
  }
}
