/*
 * Declares the component method Dagger calls to inject a PlaidPaymentFragment's members.
 */
package com.soldevik.payments.providers.plaid.ui;

public interface PlaidPaymentFragment_GeneratedInjector {
  void injectPlaidPaymentFragment(PlaidPaymentFragment plaidPaymentFragment);
}
