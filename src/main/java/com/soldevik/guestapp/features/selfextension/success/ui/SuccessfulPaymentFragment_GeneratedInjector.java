/*
 * Declares the hook through which Hilt's component injects fields into SuccessfulPaymentFragment.
 */
package com.soldevik.guestapp.features.selfextension.success.ui;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public interface SuccessfulPaymentFragment_GeneratedInjector {
  void injectSuccessfulPaymentFragment(SuccessfulPaymentFragment successfulPaymentFragment);
}
