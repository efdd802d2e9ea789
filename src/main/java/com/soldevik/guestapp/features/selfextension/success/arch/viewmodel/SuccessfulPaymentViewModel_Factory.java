/*
 * Builds SuccessfulPaymentViewModel instances for Dagger. The factory keeps a provider for the
 * mapper, and each get call asks that provider for a mapper and passes it to the static
 * newInstance, which calls the view model's constructor.
 */
package com.soldevik.guestapp.features.selfextension.success.arch.viewmodel;

import com.soldevik.guestapp.features.selfextension.summary.ui.items.PaymentSummaryItemMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuccessfulPaymentViewModel_Factory implements Factory<SuccessfulPaymentViewModel> {
  // This provider is asked again on every get, so whether view models share one mapper depends on
  // how this provider is scoped.
  private final Provider<PaymentSummaryItemMapper> paymentSummaryItemMapperProvider;

  public SuccessfulPaymentViewModel_Factory(
      Provider<PaymentSummaryItemMapper> paymentSummaryItemMapperProvider) {
    this.paymentSummaryItemMapperProvider = paymentSummaryItemMapperProvider;
  }

  @Override
  public SuccessfulPaymentViewModel get() {
    return newInstance(paymentSummaryItemMapperProvider.get());
  }

  public static SuccessfulPaymentViewModel_Factory create(
      Provider<PaymentSummaryItemMapper> paymentSummaryItemMapperProvider) {
    return new SuccessfulPaymentViewModel_Factory(paymentSummaryItemMapperProvider);
  }

  public static SuccessfulPaymentViewModel newInstance(
      PaymentSummaryItemMapper paymentSummaryItemMapper) {
    return new SuccessfulPaymentViewModel(paymentSummaryItemMapper);
  }
}
