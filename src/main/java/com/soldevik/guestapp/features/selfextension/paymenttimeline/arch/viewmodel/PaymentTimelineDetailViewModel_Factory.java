/*
 * Creates PaymentTimelineDetailViewModel objects for Dagger from a single
 * PaymentTimelineItemMapper provider. get() resolves the mapper and delegates to newInstance(),
 * which just calls the constructor. create() only wraps the provider, so no mapper is resolved
 * until get() runs.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline.arch.viewmodel;

import com.soldevik.guestapp.features.selfextension.paymenttimeline.models.PaymentTimelineItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTimelineDetailViewModel_Factory implements Factory<PaymentTimelineDetailViewModel> {
  private final Provider<PaymentTimelineItemMapper> paymentTimelineItemMapperProvider;

  public PaymentTimelineDetailViewModel_Factory(
      Provider<PaymentTimelineItemMapper> paymentTimelineItemMapperProvider) {
    this.paymentTimelineItemMapperProvider = paymentTimelineItemMapperProvider;
  }

  @Override
  public PaymentTimelineDetailViewModel get() {
    // A fresh provider lookup happens on every get(), so two view models share a mapper only if
    // the provider returns the same one.
    return newInstance(paymentTimelineItemMapperProvider.get());
  }

  public static PaymentTimelineDetailViewModel_Factory create(
      Provider<PaymentTimelineItemMapper> paymentTimelineItemMapperProvider) {
    return new PaymentTimelineDetailViewModel_Factory(paymentTimelineItemMapperProvider);
  }

  public static PaymentTimelineDetailViewModel newInstance(
      PaymentTimelineItemMapper paymentTimelineItemMapper) {
    return new PaymentTimelineDetailViewModel(paymentTimelineItemMapper);
  }
}
