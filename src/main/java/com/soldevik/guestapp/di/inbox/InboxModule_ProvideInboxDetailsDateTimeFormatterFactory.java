/*
 * Builds an InboxDetailsDateTimeFormatter from a date formatter, a time formatter and a timezone
 * source, each read from its Provider when get() runs and handed to InboxModule.INSTANCE. The
 * static provide method is used by get() and by any caller that already holds the three values.
 */
package com.soldevik.guestapp.di.inbox;

import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.guestapp.core.formatter.time.TimeFormatter;
import com.soldevik.inbox.base.InboxDetailsDateTimeFormatter;
import com.soldevik.timezone.TimezoneProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InboxModule_ProvideInboxDetailsDateTimeFormatterFactory implements Factory<InboxDetailsDateTimeFormatter> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  /**
   * Although it is named timezoneProvider, this field holds a Provider of TimezoneProvider, so
   * get() calls it to obtain the TimezoneProvider itself.
   */
  private final Provider<TimezoneProvider> timezoneProvider;

  public InboxModule_ProvideInboxDetailsDateTimeFormatterFactory(
      Provider<DateFormatter> dateFormatterProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimezoneProvider> timezoneProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.timezoneProvider = timezoneProvider;
  }

  @Override
  public InboxDetailsDateTimeFormatter get() {
    // Nothing is stored between calls, so each get() yields a formatter built from freshly
    // requested dependencies.
    return provideInboxDetailsDateTimeFormatter(dateFormatterProvider.get(), timeFormatterProvider.get(), timezoneProvider.get());
  }

  public static InboxModule_ProvideInboxDetailsDateTimeFormatterFactory create(
      Provider<DateFormatter> dateFormatterProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<TimezoneProvider> timezoneProvider) {
    return new InboxModule_ProvideInboxDetailsDateTimeFormatterFactory(dateFormatterProvider, timeFormatterProvider, timezoneProvider);
  }

  public static InboxDetailsDateTimeFormatter provideInboxDetailsDateTimeFormatter(
      DateFormatter dateFormatter, TimeFormatter timeFormatter, TimezoneProvider timezoneProvider) {
    // Null results from the module are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(InboxModule.INSTANCE.provideInboxDetailsDateTimeFormatter(dateFormatter, timeFormatter, timezoneProvider));
  }
}
