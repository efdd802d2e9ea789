/*
 * Declares the hook through which a Dagger component injects fields into a
 * PaymentTimelineDetailFragment.
 */
package com.soldevik.guestapp.features.selfextension.paymenttimeline;

public interface PaymentTimelineDetailFragment_GeneratedInjector {
  void injectPaymentTimelineDetailFragment(PaymentTimelineDetailFragment paymentTimelineDetailFragment);
}
