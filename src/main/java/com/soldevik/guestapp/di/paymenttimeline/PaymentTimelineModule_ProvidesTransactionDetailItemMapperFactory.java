/*
 * Builds a TransactionDetailItemMapper from the same four kinds of dependency as the list item
 * mapper: a date formatter, a current-date provider, a detailed price mapper and a logger. It
 * takes them in a different order, with the date formatter first. create stores the four
 * Providers, and get resolves them and calls the static method. That method forwards them to
 * PaymentTimelineModule.INSTANCE and rejects a null result.
 */
package com.soldevik.guestapp.di.paymenttimeline;

import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider;
import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.logger.Logger;
import com.soldevik.paymenttimeline.transactiondetails.ui.items.TransactionDetailItemMapper;
import com.soldevik.priceformatter.DetailedFormattedPriceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentTimelineModule_ProvidesTransactionDetailItemMapperFactory implements Factory<TransactionDetailItemMapper> {
  // Field and constructor order follow the module method's parameters. Because all four types
  // differ, swapping two arguments fails to compile instead of silently binding the wrong
  // dependency.
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<CurrentLocalDateProvider> currentLocalDateProvider;

  private final Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider;

  private final Provider<Logger> loggerProvider;

  public PaymentTimelineModule_ProvidesTransactionDetailItemMapperFactory(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrentLocalDateProvider> currentLocalDateProvider,
      Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider,
      Provider<Logger> loggerProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.currentLocalDateProvider = currentLocalDateProvider;
    this.detailedFormattedPriceMapperProvider = detailedFormattedPriceMapperProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransactionDetailItemMapper get() {
    // The Providers are resolved left to right on every call, formatter first and logger last, and
    // no mapper is kept between calls.
    return providesTransactionDetailItemMapper(dateFormatterProvider.get(), currentLocalDateProvider.get(), detailedFormattedPriceMapperProvider.get(), loggerProvider.get());
  }

  public static PaymentTimelineModule_ProvidesTransactionDetailItemMapperFactory create(
      Provider<DateFormatter> dateFormatterProvider,
      Provider<CurrentLocalDateProvider> currentLocalDateProvider,
      Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider,
      Provider<Logger> loggerProvider) {
    return new PaymentTimelineModule_ProvidesTransactionDetailItemMapperFactory(dateFormatterProvider, currentLocalDateProvider, detailedFormattedPriceMapperProvider, loggerProvider);
  }

  public static TransactionDetailItemMapper providesTransactionDetailItemMapper(DateFormatter dateFormatter, CurrentLocalDateProvider currentLocalDateProvider, DetailedFormattedPriceMapper detailedFormattedPriceMapper, Logger logger) {
    // Throws NullPointerException if the module returns null, so callers of get or of this method
    // never see a null mapper.
    return Preconditions.checkNotNullFromProvides(PaymentTimelineModule.INSTANCE.providesTransactionDetailItemMapper(dateFormatter, currentLocalDateProvider, detailedFormattedPriceMapper, logger));
  }
}
