/*
 * Declares one method that takes a StripePaymentFragment for injection.
 */
package com.soldevik.payments.providers.stripe.ui;

public interface StripePaymentFragment_GeneratedInjector {
  void injectStripePaymentFragment(StripePaymentFragment stripePaymentFragment);
}
