/*
 * Declares the component method Dagger calls to inject a PlaidAddMethodFragment's members.
 */
package com.soldevik.payments.providers.plaid.ui;

public interface PlaidAddMethodFragment_GeneratedInjector {
  void injectPlaidAddMethodFragment(PlaidAddMethodFragment plaidAddMethodFragment);
}
