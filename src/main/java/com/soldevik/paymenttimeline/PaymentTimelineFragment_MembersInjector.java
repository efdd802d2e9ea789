/*
 * Sets the paymentTimelineNavigator field of a PaymentTimelineFragment. create wraps a provider in
 * a new injector, and injectMembers reads one navigator from it and passes it to the static
 * setter. The setter writes the field directly, so that field must be visible from this package.
 */
package com.soldevik.paymenttimeline;

import com.soldevik.paymenttimeline.navigation.PaymentTimelineNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentTimelineFragment_MembersInjector implements MembersInjector<PaymentTimelineFragment> {
  private final Provider<PaymentTimelineNavigator> paymentTimelineNavigatorProvider;

  public PaymentTimelineFragment_MembersInjector(
      Provider<PaymentTimelineNavigator> paymentTimelineNavigatorProvider) {
    this.paymentTimelineNavigatorProvider = paymentTimelineNavigatorProvider;
  }

  public static MembersInjector<PaymentTimelineFragment> create(
      Provider<PaymentTimelineNavigator> paymentTimelineNavigatorProvider) {
    return new PaymentTimelineFragment_MembersInjector(paymentTimelineNavigatorProvider);
  }

  @Override
  public void injectMembers(PaymentTimelineFragment instance) {
    injectPaymentTimelineNavigator(instance, paymentTimelineNavigatorProvider.get());
  }

  public static void injectPaymentTimelineNavigator(PaymentTimelineFragment instance,
      PaymentTimelineNavigator paymentTimelineNavigator) {
    // Overwrites any value already in the field, and no null check is made.
    instance.paymentTimelineNavigator = paymentTimelineNavigator;
  }
}
