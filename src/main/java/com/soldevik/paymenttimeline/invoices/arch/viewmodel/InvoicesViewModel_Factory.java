/*
 * Builds InvoicesViewModel instances for Dagger by holding one Provider for each of the four
 * constructor dependencies. Each time get is called it asks every provider for a value. The static
 * create method only wraps a set of providers into a factory. The static newInstance method is the
 * one place that calls the view model's constructor, so get and any direct caller share the same
 * argument order.
 */
package com.soldevik.paymenttimeline.invoices.arch.viewmodel;

import com.soldevik.paymenttimeline.analytics.PaymentTimelineAnalyticsTracker;
import com.soldevik.paymenttimeline.invoices.arch.ObserveInvoicesUseCase;
import com.soldevik.paymenttimeline.invoices.ui.items.InvoicesItemMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InvoicesViewModel_Factory implements Factory<InvoicesViewModel> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<ObserveInvoicesUseCase> observeInvoicesUseCaseProvider;

  private final Provider<InvoicesItemMapper> invoicesItemMapperProvider;

  private final Provider<PaymentTimelineAnalyticsTracker> paymentTimelineAnalyticsTrackerProvider;

  public InvoicesViewModel_Factory(Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveInvoicesUseCase> observeInvoicesUseCaseProvider,
      Provider<InvoicesItemMapper> invoicesItemMapperProvider,
      Provider<PaymentTimelineAnalyticsTracker> paymentTimelineAnalyticsTrackerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.observeInvoicesUseCaseProvider = observeInvoicesUseCaseProvider;
    this.invoicesItemMapperProvider = invoicesItemMapperProvider;
    this.paymentTimelineAnalyticsTrackerProvider = paymentTimelineAnalyticsTrackerProvider;
  }

  @Override
  public InvoicesViewModel get() {
    // Every call asks all four providers afresh. Whether two view models share a dependency
    // therefore depends on each provider's own scope. The argument order here must match
    // newInstance.
    return newInstance(getReservationUseCaseProvider.get(), observeInvoicesUseCaseProvider.get(), invoicesItemMapperProvider.get(), paymentTimelineAnalyticsTrackerProvider.get());
  }

  /**
   * Only stores the providers; no dependency is resolved until get runs.
   */
  public static InvoicesViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<ObserveInvoicesUseCase> observeInvoicesUseCaseProvider,
      Provider<InvoicesItemMapper> invoicesItemMapperProvider,
      Provider<PaymentTimelineAnalyticsTracker> paymentTimelineAnalyticsTrackerProvider) {
    return new InvoicesViewModel_Factory(getReservationUseCaseProvider, observeInvoicesUseCaseProvider, invoicesItemMapperProvider, paymentTimelineAnalyticsTrackerProvider);
  }

  /**
   * Takes dependencies that are already resolved and calls the constructor directly, so a caller
   * such as a test can build the view model without providers.
   */
  public static InvoicesViewModel newInstance(GetReservationUseCase getReservationUseCase,
      ObserveInvoicesUseCase observeInvoicesUseCase, InvoicesItemMapper invoicesItemMapper,
      PaymentTimelineAnalyticsTracker paymentTimelineAnalyticsTracker) {
    return new InvoicesViewModel(getReservationUseCase, observeInvoicesUseCase, invoicesItemMapper, paymentTimelineAnalyticsTracker);
  }
}
