/*
 * Builds TransactionDetailsViewModel instances for Dagger from eight providers. These cover the
 * reservation, invoice fetching and observing, the payment timeline, a timeline transaction and
 * its breakdown, the item mapper and analytics. get pulls one value from each provider and passes
 * all eight to newInstance, which is the only place that calls the constructor. create stores
 * providers without resolving anything, so all dependency work happens when get runs.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel;

import com.soldevik.paymenttimeline.analytics.PaymentTimelineAnalyticsTracker;
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionBreakdownUseCase;
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineTransactionUseCase;
import com.soldevik.paymenttimeline.arch.ObservePaymentTimelineUseCase;
import com.soldevik.paymenttimeline.invoices.arch.FetchInvoicesUseCase;
import com.soldevik.paymenttimeline.invoices.arch.ObserveInvoicesUseCase;
import com.soldevik.paymenttimeline.transactiondetails.ui.items.TransactionDetailItemMapper;
import com.soldevik.reservation.arch.GetReservationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Eight providers held as final fields. Adding a constructor dependency means adding a field here
 * and updating the constructor, create, get and newInstance in step.
 */
public final class TransactionDetailsViewModel_Factory implements Factory<TransactionDetailsViewModel> {
  private final Provider<GetReservationUseCase> getReservationUseCaseProvider;

  /**
   * Fetching and observing invoices come from separate providers, so the view model gets two
   * distinct use case objects.
   */
  private final Provider<FetchInvoicesUseCase> fetchInvoicesUseCaseProvider;

  private final Provider<ObserveInvoicesUseCase> observeInvoicesUseCaseProvider;

  private final Provider<ObservePaymentTimelineUseCase> observePaymentTimelineUseCaseProvider;

  /**
   * The single-transaction and breakdown observers are kept apart from the whole-timeline
   * observer, one provider each.
   */
  private final Provider<ObservePaymentTimelineTransactionUseCase> observePaymentTimelineTransactionUseCaseProvider;

  private final Provider<ObservePaymentTimelineTransactionBreakdownUseCase> observePaymentTimelineTransactionBreakdownUseCaseProvider;

  private final Provider<TransactionDetailItemMapper> transactionDetailItemMapperProvider;

  private final Provider<PaymentTimelineAnalyticsTracker> paymentTimelineAnalyticsTrackerProvider;

  /**
   * Assigns each provider to its field one by one. Swapping two arguments of the same type would
   * compile only if their types matched, and no two types here match.
   */
  public TransactionDetailsViewModel_Factory(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchInvoicesUseCase> fetchInvoicesUseCaseProvider,
      Provider<ObserveInvoicesUseCase> observeInvoicesUseCaseProvider,
      Provider<ObservePaymentTimelineUseCase> observePaymentTimelineUseCaseProvider,
      Provider<ObservePaymentTimelineTransactionUseCase> observePaymentTimelineTransactionUseCaseProvider,
      Provider<ObservePaymentTimelineTransactionBreakdownUseCase> observePaymentTimelineTransactionBreakdownUseCaseProvider,
      Provider<TransactionDetailItemMapper> transactionDetailItemMapperProvider,
      Provider<PaymentTimelineAnalyticsTracker> paymentTimelineAnalyticsTrackerProvider) {
    this.getReservationUseCaseProvider = getReservationUseCaseProvider;
    this.fetchInvoicesUseCaseProvider = fetchInvoicesUseCaseProvider;
    this.observeInvoicesUseCaseProvider = observeInvoicesUseCaseProvider;
    this.observePaymentTimelineUseCaseProvider = observePaymentTimelineUseCaseProvider;
    this.observePaymentTimelineTransactionUseCaseProvider = observePaymentTimelineTransactionUseCaseProvider;
    this.observePaymentTimelineTransactionBreakdownUseCaseProvider = observePaymentTimelineTransactionBreakdownUseCaseProvider;
    this.transactionDetailItemMapperProvider = transactionDetailItemMapperProvider;
    this.paymentTimelineAnalyticsTrackerProvider = paymentTimelineAnalyticsTrackerProvider;
  }

  @Override
  public TransactionDetailsViewModel get() {
    // Every call resolves all eight providers in constructor order, so each view model gets
    // whatever each provider yields now. If one provider throws, no view model is built and any
    // values already fetched are dropped.
    return newInstance(getReservationUseCaseProvider.get(), fetchInvoicesUseCaseProvider.get(), observeInvoicesUseCaseProvider.get(), observePaymentTimelineUseCaseProvider.get(), observePaymentTimelineTransactionUseCaseProvider.get(), observePaymentTimelineTransactionBreakdownUseCaseProvider.get(), transactionDetailItemMapperProvider.get(), paymentTimelineAnalyticsTrackerProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers. It resolves none of them, so building the
   * factory does no dependency work.
   */
  public static TransactionDetailsViewModel_Factory create(
      Provider<GetReservationUseCase> getReservationUseCaseProvider,
      Provider<FetchInvoicesUseCase> fetchInvoicesUseCaseProvider,
      Provider<ObserveInvoicesUseCase> observeInvoicesUseCaseProvider,
      Provider<ObservePaymentTimelineUseCase> observePaymentTimelineUseCaseProvider,
      Provider<ObservePaymentTimelineTransactionUseCase> observePaymentTimelineTransactionUseCaseProvider,
      Provider<ObservePaymentTimelineTransactionBreakdownUseCase> observePaymentTimelineTransactionBreakdownUseCaseProvider,
      Provider<TransactionDetailItemMapper> transactionDetailItemMapperProvider,
      Provider<PaymentTimelineAnalyticsTracker> paymentTimelineAnalyticsTrackerProvider) {
    return new TransactionDetailsViewModel_Factory(getReservationUseCaseProvider, fetchInvoicesUseCaseProvider, observeInvoicesUseCaseProvider, observePaymentTimelineUseCaseProvider, observePaymentTimelineTransactionUseCaseProvider, observePaymentTimelineTransactionBreakdownUseCaseProvider, transactionDetailItemMapperProvider, paymentTimelineAnalyticsTrackerProvider);
  }

  /**
   * Calls the constructor directly with already-resolved arguments. The parameter order mirrors
   * the provider order in get exactly.
   */
  public static TransactionDetailsViewModel newInstance(GetReservationUseCase getReservationUseCase,
      FetchInvoicesUseCase fetchInvoicesUseCase, ObserveInvoicesUseCase observeInvoicesUseCase,
      ObservePaymentTimelineUseCase observePaymentTimelineUseCase,
      ObservePaymentTimelineTransactionUseCase observePaymentTimelineTransactionUseCase,
      ObservePaymentTimelineTransactionBreakdownUseCase observePaymentTimelineTransactionBreakdownUseCase,
      TransactionDetailItemMapper transactionDetailItemMapper,
      PaymentTimelineAnalyticsTracker paymentTimelineAnalyticsTracker) {
    return new TransactionDetailsViewModel(getReservationUseCase, fetchInvoicesUseCase, observeInvoicesUseCase, observePaymentTimelineUseCase, observePaymentTimelineTransactionUseCase, observePaymentTimelineTransactionBreakdownUseCase, transactionDetailItemMapper, paymentTimelineAnalyticsTracker);
  }
}
