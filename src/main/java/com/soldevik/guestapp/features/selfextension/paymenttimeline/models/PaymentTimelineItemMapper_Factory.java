/*
 * Builds PaymentTimelineItemMapper objects for Dagger from one PaymentTimelineEventMapper
 * provider. It follows the same create(), get() and newInstance() path as the breakdown mapper
 * factory beside it.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTimelineItemMapper_Factory implements Factory<PaymentTimelineItemMapper> {
  private final Provider<PaymentTimelineEventMapper> paymentTimelineEventMapperProvider;

  public PaymentTimelineItemMapper_Factory(
      Provider<PaymentTimelineEventMapper> paymentTimelineEventMapperProvider) {
    this.paymentTimelineEventMapperProvider = paymentTimelineEventMapperProvider;
  }

  @Override
  public PaymentTimelineItemMapper get() {
    // Each get() pulls an event mapper again and returns a new item mapper, since this factory
    // caches nothing between calls.
    return newInstance(paymentTimelineEventMapperProvider.get());
  }

  public static PaymentTimelineItemMapper_Factory create(
      Provider<PaymentTimelineEventMapper> paymentTimelineEventMapperProvider) {
    return new PaymentTimelineItemMapper_Factory(paymentTimelineEventMapperProvider);
  }

  public static PaymentTimelineItemMapper newInstance(
      PaymentTimelineEventMapper paymentTimelineEventMapper) {
    return new PaymentTimelineItemMapper(paymentTimelineEventMapper);
  }
}
