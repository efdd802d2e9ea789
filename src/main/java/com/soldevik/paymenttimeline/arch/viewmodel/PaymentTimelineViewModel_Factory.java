/*
 * Builds PaymentTimelineViewModel objects from ten providers: two timeline use cases, a
 * reservation lookup, invoice fetch and observe use cases, three item mappers, an analytics
 * tracker and a website URL provider. create and the constructor only store the providers. get
 * resolves each one and passes the values to newInstance, which calls the view model constructor.
 * All ten parameter types differ, so a misordered argument list fails to compile rather than
 * silently swapping dependencies.
 */
package com.soldevik.paymenttimeline.arch.viewmodel;

import com.soldevik.paymenttimeline.analytics.PaymentTimelineAnalyticsTracker;
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionsUseCase;
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineUseCase;
import com.soldevik.paymenttimeline.invoices.arch.FetchInvoicesUseCase;
import com.soldevik.paymenttimeline.invoices.arch.ObserveInvoicesUseCase;
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineHeaderItemMapper;
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineListItemMapper;
import com.soldevik.paymenttimeline.ui.items.PaymentTimelineTabMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;
import com.soldevik.urlcreator.WebsiteUrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentTimelineViewModel_Factory implements Factory<PaymentTimelineViewModel> {
  /**
   * There is one provider per view model dependency; each field is final and set once in the
   * constructor.
   */
  private final Provider<ObservePaymentTimelineUseCase> observePaymentTimelineUseCaseProvider;

  private final Provider<ObservePaymentTimelineTransactionsUseCase> observerPaymentTimelineTransactionsUseCaseProvider;

  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  private final Provider<FetchInvoicesUseCase> fetchInvoicesUseCaseProvider;

  private final Provider<ObserveInvoicesUseCase> observeInvoicesUseCaseProvider;

  private final Provider<PaymentTimelineHeaderItemMapper> paymentTimelineHeaderItemMapperProvider;

  private final Provider<PaymentTimelineListItemMapper> paymentTimelineListItemMapperProvider;

  private final Provider<PaymentTimelineTabMapper> paymentTimelineTabMapperProvider;

  private final Provider<PaymentTimelineAnalyticsTracker> paymentTimelineAnalyticsTrackerProvider;

  /**
   * Unlike the others, this field has no Provider suffix in its name, but it still holds a
   * Provider and is read with get.
   */
  private final Provider<WebsiteUrlProvider> websiteUrlProvider;

  /**
   * Stores the ten providers without calling any of them, so building the factory resolves no
   * dependency; argument order matches the fields.
   */
  public PaymentTimelineViewModel_Factory(
      Provider<ObservePaymentTimelineUseCase> observePaymentTimelineUseCaseProvider,
      Provider<ObservePaymentTimelineTransactionsUseCase> observerPaymentTimelineTransactionsUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchInvoicesUseCase> fetchInvoicesUseCaseProvider,
      Provider<ObserveInvoicesUseCase> observeInvoicesUseCaseProvider,
      Provider<PaymentTimelineHeaderItemMapper> paymentTimelineHeaderItemMapperProvider,
      Provider<PaymentTimelineListItemMapper> paymentTimelineListItemMapperProvider,
      Provider<PaymentTimelineTabMapper> paymentTimelineTabMapperProvider,
      Provider<PaymentTimelineAnalyticsTracker> paymentTimelineAnalyticsTrackerProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider) {
    this.observePaymentTimelineUseCaseProvider = observePaymentTimelineUseCaseProvider;
    // Pairs with the ObservePaymentTimelineTransactionsUseCase slot; get passes it second, right
    // after the timeline use case.
    this.observerPaymentTimelineTransactionsUseCaseProvider = observerPaymentTimelineTransactionsUseCaseProvider;
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.fetchInvoicesUseCaseProvider = fetchInvoicesUseCaseProvider;
    this.observeInvoicesUseCaseProvider = observeInvoicesUseCaseProvider;
    this.paymentTimelineHeaderItemMapperProvider = paymentTimelineHeaderItemMapperProvider;
    this.paymentTimelineListItemMapperProvider = paymentTimelineListItemMapperProvider;
    this.paymentTimelineTabMapperProvider = paymentTimelineTabMapperProvider;
    this.paymentTimelineAnalyticsTrackerProvider = paymentTimelineAnalyticsTrackerProvider;
    // This is the last assignment, and the constructor does nothing else, so a null provider is
    // only noticed when get calls it and throws.
    this.websiteUrlProvider = websiteUrlProvider;
  }

  /**
   * Each call resolves all ten providers in field order and returns a new view model; two calls
   * give two distinct instances, though their dependencies may be shared if a provider returns the
   * same object.
   */
  @Override
  public PaymentTimelineViewModel get() {
    // If any provider throws, no view model is built and the exception reaches the caller.
    return newInstance(observePaymentTimelineUseCaseProvider.get(), observerPaymentTimelineTransactionsUseCaseProvider.get(), getReservationUseCaseProvider.get(), fetchInvoicesUseCaseProvider.get(), observeInvoicesUseCaseProvider.get(), paymentTimelineHeaderItemMapperProvider.get(), paymentTimelineListItemMapperProvider.get(), paymentTimelineTabMapperProvider.get(), paymentTimelineAnalyticsTrackerProvider.get(), websiteUrlProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it returns a factory, not a view model, so
   * get must still be called.
   */
  public static PaymentTimelineViewModel_Factory create(
      Provider<ObservePaymentTimelineUseCase> observePaymentTimelineUseCaseProvider,
      Provider<ObservePaymentTimelineTransactionsUseCase> observerPaymentTimelineTransactionsUseCaseProvider,
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchInvoicesUseCase> fetchInvoicesUseCaseProvider,
      Provider<ObserveInvoicesUseCase> observeInvoicesUseCaseProvider,
      Provider<PaymentTimelineHeaderItemMapper> paymentTimelineHeaderItemMapperProvider,
      Provider<PaymentTimelineListItemMapper> paymentTimelineListItemMapperProvider,
      Provider<PaymentTimelineTabMapper> paymentTimelineTabMapperProvider,
      Provider<PaymentTimelineAnalyticsTracker> paymentTimelineAnalyticsTrackerProvider,
      Provider<WebsiteUrlProvider> websiteUrlProvider) {
    return new PaymentTimelineViewModel_Factory(observePaymentTimelineUseCaseProvider, observerPaymentTimelineTransactionsUseCaseProvider, getReservationUseCaseProvider, fetchInvoicesUseCaseProvider, observeInvoicesUseCaseProvider, paymentTimelineHeaderItemMapperProvider, paymentTimelineListItemMapperProvider, paymentTimelineTabMapperProvider, paymentTimelineAnalyticsTrackerProvider, websiteUrlProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, skipping the providers, so
   * callers can supply instances directly.
   */
  public static PaymentTimelineViewModel newInstance(
      ObservePaymentTimelineUseCase observePaymentTimelineUseCase,
      ObservePaymentTimelineTransactionsUseCase observerPaymentTimelineTransactionsUseCase,
      GetReservationUseCase getReservationUseCase,
      FetchInvoicesUseCase fetchInvoicesUseCase,
      ObserveInvoicesUseCase observeInvoicesUseCase,
      PaymentTimelineHeaderItemMapper paymentTimelineHeaderItemMapper,
      PaymentTimelineListItemMapper paymentTimelineListItemMapper,
      PaymentTimelineTabMapper paymentTimelineTabMapper,
      PaymentTimelineAnalyticsTracker analyticsTracker, WebsiteUrlProvider websiteUrlProvider) {
    // The tracker parameter is named analyticsTracker here but comes from
    // paymentTimelineAnalyticsTrackerProvider in get.
    return new PaymentTimelineViewModel(observePaymentTimelineUseCase, observerPaymentTimelineTransactionsUseCase, getReservationUseCase, fetchInvoicesUseCase, observeInvoicesUseCase, paymentTimelineHeaderItemMapper, paymentTimelineListItemMapper, paymentTimelineTabMapper, analyticsTracker, websiteUrlProvider);
  }
}
