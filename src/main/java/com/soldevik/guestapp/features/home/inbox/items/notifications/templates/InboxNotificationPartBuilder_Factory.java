/*
 * Builds InboxNotificationPartBuilder instances for Dagger. The constructor stores providers for a
 * date formatter, a time formatter and a logger. get() pulls one value from each provider and
 * hands all three to newInstance, which calls the builder's constructor.
 */
package com.soldevik.guestapp.features.home.inbox.items.notifications.templates;

import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.guestapp.core.formatter.time.TimeFormatter;
import com.soldevik.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxNotificationPartBuilder_Factory implements Factory<InboxNotificationPartBuilder> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<Logger> loggerProvider;

  public InboxNotificationPartBuilder_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<TimeFormatter> timeFormatterProvider, Provider<Logger> loggerProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InboxNotificationPartBuilder get() {
    // Each call asks every provider again, so whether builders share dependencies or get fresh
    // ones depends on how those providers are scoped.
    return newInstance(dateFormatterProvider.get(), timeFormatterProvider.get(), loggerProvider.get());
  }

  public static InboxNotificationPartBuilder_Factory create(
      Provider<DateFormatter> dateFormatterProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<Logger> loggerProvider) {
    return new InboxNotificationPartBuilder_Factory(dateFormatterProvider, timeFormatterProvider, loggerProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the builder without
   * any providers.
   */
  public static InboxNotificationPartBuilder newInstance(DateFormatter dateFormatter,
      TimeFormatter timeFormatter, Logger logger) {
    return new InboxNotificationPartBuilder(dateFormatter, timeFormatter, logger);
  }
}
