/*
 * Declares one method that takes a PaymentTimelineFragment for injection.
 */
package com.soldevik.paymenttimeline;

public interface PaymentTimelineFragment_GeneratedInjector {
  void injectPaymentTimelineFragment(PaymentTimelineFragment paymentTimelineFragment);
}
