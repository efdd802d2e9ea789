/*
 * Builds a PaymentTimelineListItemMapper behind Dagger's Factory interface. It takes four injected
 * Providers: a current-date provider, a detailed price mapper, a date formatter and a logger. The
 * create method only wraps those four Providers. On each call, get resolves all four and hands
 * them to the static providesPaymentTimelineListItemMapper. That static method passes them to
 * PaymentTimelineModule.INSTANCE, and callers can also use it directly with values they already
 * hold.
 */
package com.soldevik.guestapp.di.paymenttimeline;

import com.soldevik.guestapp.core.clock.date.CurrentLocalDateProvider;
import com.soldevik.guestapp.core.formatter.date.DateFormatter;
import com.soldevik.logger.Logger;
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItemMapper;
import com.soldevik.priceformatter.DetailedFormattedPriceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentTimelineModule_ProvidesPaymentTimelineListItemMapperFactory implements Factory<PaymentTimelineListItemMapper> {
  // The Providers are kept for the factory's whole lifetime. Each one is queried again on every
  // get, so this class never holds on to a mapper between calls.
  private final Provider<CurrentLocalDateProvider> currentLocalDateProvider;

  private final Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Logger> loggerProvider;

  public PaymentTimelineModule_ProvidesPaymentTimelineListItemMapperFactory(
      Provider<CurrentLocalDateProvider> currentLocalDateProvider,
      Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<Logger> loggerProvider) {
    this.currentLocalDateProvider = currentLocalDateProvider;
    this.detailedFormattedPriceMapperProvider = detailedFormattedPriceMapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PaymentTimelineListItemMapper get() {
    // Java evaluates arguments left to right, so the date provider is resolved first and the
    // logger last, matching the module method's parameter order.
    return providesPaymentTimelineListItemMapper(currentLocalDateProvider.get(), detailedFormattedPriceMapperProvider.get(), dateFormatterProvider.get(), loggerProvider.get());
  }

  public static PaymentTimelineModule_ProvidesPaymentTimelineListItemMapperFactory create(Provider<CurrentLocalDateProvider> currentLocalDateProvider, Provider<DetailedFormattedPriceMapper> detailedFormattedPriceMapperProvider, Provider<DateFormatter> dateFormatterProvider, Provider<Logger> loggerProvider) {
    return new PaymentTimelineModule_ProvidesPaymentTimelineListItemMapperFactory(currentLocalDateProvider, detailedFormattedPriceMapperProvider, dateFormatterProvider, loggerProvider);
  }

  public static PaymentTimelineListItemMapper providesPaymentTimelineListItemMapper(CurrentLocalDateProvider currentLocalDateProvider, DetailedFormattedPriceMapper detailedFormattedPriceMapper, DateFormatter dateFormatter, Logger logger) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives a null mapper.
    return Preconditions.checkNotNullFromProvides(PaymentTimelineModule.INSTANCE.providesPaymentTimelineListItemMapper(currentLocalDateProvider, detailedFormattedPriceMapper, dateFormatter, logger));
  }
}
