/*
 * Declares the method a component implements to fill the injected fields of a
 * SelfExtensionPaymentMethodsFragment.
 */
package com.soldevik.guestapp.features.selfextension.paymentmethods;

public interface SelfExtensionPaymentMethodsFragment_GeneratedInjector {
  void injectSelfExtensionPaymentMethodsFragment(
      SelfExtensionPaymentMethodsFragment selfExtensionPaymentMethodsFragment);
}
