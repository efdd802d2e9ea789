/*
 * Declares the hook a Dagger component calls to fill a BankTransferFragment's fields.
 */
package com.soldevik.guestapp.features.selfextension.paymentproviders.banktransfer;

public interface BankTransferFragment_GeneratedInjector {
  void injectBankTransferFragment(BankTransferFragment bankTransferFragment);
}
