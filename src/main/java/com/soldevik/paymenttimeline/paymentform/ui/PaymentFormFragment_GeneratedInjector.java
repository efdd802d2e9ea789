/*
 * Declares the entry point through which Hilt injects a PaymentFormFragment's fields.
 */
package com.soldevik.paymenttimeline.paymentform.ui;

public interface PaymentFormFragment_GeneratedInjector {
  void injectPaymentFormFragment(PaymentFormFragment paymentFormFragment);
}
