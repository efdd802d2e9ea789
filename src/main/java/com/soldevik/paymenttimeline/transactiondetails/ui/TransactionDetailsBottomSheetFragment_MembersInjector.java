/*
 * Fills a TransactionDetailsBottomSheetFragment's paymentTimelineNavigator field from a Provider.
 * The constructor, or the static create shortcut, stores the provider. Each injectMembers call
 * then fetches a value with get() and passes it to the static setter, which assigns the field
 * directly.
 */
package com.soldevik.paymenttimeline.transactiondetails.ui;

import com.soldevik.paymenttimeline.navigation.PaymentTimelineNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransactionDetailsBottomSheetFragment_MembersInjector implements MembersInjector<TransactionDetailsBottomSheetFragment> {
  private final Provider<PaymentTimelineNavigator> paymentTimelineNavigatorProvider;

  public TransactionDetailsBottomSheetFragment_MembersInjector(
      Provider<PaymentTimelineNavigator> paymentTimelineNavigatorProvider) {
    this.paymentTimelineNavigatorProvider = paymentTimelineNavigatorProvider;
  }

  public static MembersInjector<TransactionDetailsBottomSheetFragment> create(
      Provider<PaymentTimelineNavigator> paymentTimelineNavigatorProvider) {
    return new TransactionDetailsBottomSheetFragment_MembersInjector(paymentTimelineNavigatorProvider);
  }

  @Override
  public void injectMembers(TransactionDetailsBottomSheetFragment instance) {
    // Provider.get runs on every injection, so whether fragments share one navigator depends on
    // how the provider is bound, not on this class.
    injectPaymentTimelineNavigator(instance, paymentTimelineNavigatorProvider.get());
  }

  public static void injectPaymentTimelineNavigator(
      TransactionDetailsBottomSheetFragment instance,
      PaymentTimelineNavigator paymentTimelineNavigator) {
    // The field is assigned directly from another class, so it cannot be private in the fragment.
    // A null argument is stored as is, with no check.
    instance.paymentTimelineNavigator = paymentTimelineNavigator;
  }
}
