/*
 * Builds PaymentTimelineMapper objects, each wrapping a PaymentTimelineBreakdownMapper taken from
 * a provider. Because the factory holds that provider, create() makes a separate factory each time
 * instead of sharing one.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTimelineMapper_Factory implements Factory<PaymentTimelineMapper> {
  private final Provider<PaymentTimelineBreakdownMapper> paymentTimelineBreakdownMapperProvider;

  public PaymentTimelineMapper_Factory(
      Provider<PaymentTimelineBreakdownMapper> paymentTimelineBreakdownMapperProvider) {
    this.paymentTimelineBreakdownMapperProvider = paymentTimelineBreakdownMapperProvider;
  }

  @Override
  public PaymentTimelineMapper get() {
    // The breakdown mapper is fetched from its provider on every call, so whether timeline mappers
    // share it depends on how that provider is bound.
    return newInstance(paymentTimelineBreakdownMapperProvider.get());
  }

  public static PaymentTimelineMapper_Factory create(
      Provider<PaymentTimelineBreakdownMapper> paymentTimelineBreakdownMapperProvider) {
    return new PaymentTimelineMapper_Factory(paymentTimelineBreakdownMapperProvider);
  }

  /**
   * This is the only construction path for the timeline mapper, and get() reuses it, so a
   * constructor change needs updating only here and in the provider wiring.
   */
  public static PaymentTimelineMapper newInstance(
      PaymentTimelineBreakdownMapper paymentTimelineBreakdownMapper) {
    return new PaymentTimelineMapper(paymentTimelineBreakdownMapper);
  }
}
