/*
 * Supplies a TaskSheetItemMapper to dependency injection by holding six providers and, on each
 * get(), pulling one instance from each and handing them to
 * TaskModule.INSTANCE.provideTaskSheetItemMapper. The static provideTaskSheetItemMapper wraps that
 * module call in Dagger's checkNotNullFromProvides, so a null result fails at once with a
 * NullPointerException instead of reaching the mapper's users. Nothing is cached here: every get()
 * queries all six providers again and calls the module method again.
 */
package com.soldevik.guestapp.di.task;

import com.soldevik.formatter.day.DayFormatter;
import com.soldevik.formatter.timeline.DifferenceFromTodayTimelineFormatter;
import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider;
import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.guestapp.core.formatter.time.TimeFormatter;
import com.soldevik.listformatter.BgListFormatter;
import com.soldevik.support.task.sheet.ui.items.TaskSheetItemMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskSheetItemMapperFactory implements Factory<TaskSheetItemMapper> {
  /**
   * Providers are stored, not resolved; none of the six is asked for a value until get() runs, so
   * constructing the factory creates none of the dependencies.
   */
  private final Provider<CurrentLocalDateProvider> currentLocalDateProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<DifferenceFromTodayTimelineFormatter> differenceFromTodayTimelineFormatterProvider;

  private final Provider<DayFormatter> dayFormatterProvider;

  private final Provider<BgListFormatter> bgListFormatterProvider;

  public TaskModule_ProvideTaskSheetItemMapperFactory(
      Provider<CurrentLocalDateProvider> currentLocalDateProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DifferenceFromTodayTimelineFormatter> differenceFromTodayTimelineFormatterProvider,
      Provider<DayFormatter> dayFormatterProvider,
      Provider<BgListFormatter> bgListFormatterProvider) {
    this.currentLocalDateProvider = currentLocalDateProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.differenceFromTodayTimelineFormatterProvider = differenceFromTodayTimelineFormatterProvider;
    this.dayFormatterProvider = dayFormatterProvider;
    this.bgListFormatterProvider = bgListFormatterProvider;
  }

  /**
   * Resolves each provider in the module method's parameter order and passes the results straight
   * through; a null coming from a provider is not checked here and reaches the module method as
   * is.
   */
  @Override
  public TaskSheetItemMapper get() {
    return provideTaskSheetItemMapper(currentLocalDateProvider.get(), timeFormatterProvider.get(), dateFormatterProvider.get(), differenceFromTodayTimelineFormatterProvider.get(), dayFormatterProvider.get(), bgListFormatterProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same six providers in the same order.
   */
  public static TaskModule_ProvideTaskSheetItemMapperFactory create(
      Provider<CurrentLocalDateProvider> currentLocalDateProvider,
      Provider<TimeFormatter> timeFormatterProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DifferenceFromTodayTimelineFormatter> differenceFromTodayTimelineFormatterProvider,
      Provider<DayFormatter> dayFormatterProvider,
      Provider<BgListFormatter> bgListFormatterProvider) {
    return new TaskModule_ProvideTaskSheetItemMapperFactory(currentLocalDateProvider, timeFormatterProvider, dateFormatterProvider, differenceFromTodayTimelineFormatterProvider, dayFormatterProvider, bgListFormatterProvider);
  }

  /**
   * Lets a caller that already holds the six instances build the mapper without any providers; the
   * only check is on the returned mapper, not on the arguments.
   */
  public static TaskSheetItemMapper provideTaskSheetItemMapper(
      CurrentLocalDateProvider currentLocalDateProvider, TimeFormatter timeFormatter,
      DateFormatter dateFormatter,
      DifferenceFromTodayTimelineFormatter differenceFromTodayTimelineFormatter,
      DayFormatter dayFormatter, BgListFormatter bgListFormatter) {
    return Preconditions.<TaskSheetItemMapper>checkNotNullFromProvides(TaskModule.INSTANCE.provideTaskSheetItemMapper(currentLocalDateProvider, timeFormatter, dateFormatter, differenceFromTodayTimelineFormatter, dayFormatter, bgListFormatter));
  }
}
