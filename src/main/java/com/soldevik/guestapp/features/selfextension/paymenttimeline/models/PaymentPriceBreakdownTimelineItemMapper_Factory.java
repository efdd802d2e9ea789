/*
 * Builds PaymentPriceBreakdownTimelineItemMapper objects for Dagger. get() takes a
 * PaymentTimelineEventMapper from its provider and passes it to the constructor through
 * newInstance(). create() only stores the provider, so the event mapper is not resolved until the
 * first get().
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentPriceBreakdownTimelineItemMapper_Factory implements Factory<PaymentPriceBreakdownTimelineItemMapper> {
  private final Provider<PaymentTimelineEventMapper> paymentTimelineEventMapperProvider;

  public PaymentPriceBreakdownTimelineItemMapper_Factory(
      Provider<PaymentTimelineEventMapper> paymentTimelineEventMapperProvider) {
    this.paymentTimelineEventMapperProvider = paymentTimelineEventMapperProvider;
  }

  @Override
  public PaymentPriceBreakdownTimelineItemMapper get() {
    return newInstance(paymentTimelineEventMapperProvider.get());
  }

  public static PaymentPriceBreakdownTimelineItemMapper_Factory create(
      Provider<PaymentTimelineEventMapper> paymentTimelineEventMapperProvider) {
    return new PaymentPriceBreakdownTimelineItemMapper_Factory(paymentTimelineEventMapperProvider);
  }

  public static PaymentPriceBreakdownTimelineItemMapper newInstance(
      PaymentTimelineEventMapper paymentTimelineEventMapper) {
    // Lets callers that already hold an event mapper build the breakdown mapper directly, skipping
    // providers.
    return new PaymentPriceBreakdownTimelineItemMapper(paymentTimelineEventMapper);
  }
}
