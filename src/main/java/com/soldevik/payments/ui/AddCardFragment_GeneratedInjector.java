/*
 * Declares one method that takes an AddCardFragment for injection.
 */
package com.soldevik.payments.ui;

public interface AddCardFragment_GeneratedInjector {
  void injectAddCardFragment(AddCardFragment addCardFragment);
}
