/*
 * Declares the component method Dagger calls to inject an IyzicoPaymentFragment's members.
 */
package com.soldevik.payments.providers.iyzico.ui;

public interface IyzicoPaymentFragment_GeneratedInjector {
  void injectIyzicoPaymentFragment(IyzicoPaymentFragment iyzicoPaymentFragment);
}
