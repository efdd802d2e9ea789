/*
 * Declares the single hook through which a TransactionDetailsBottomSheetFragment receives its
 * injected dependencies.
 */
package com.soldevik.paymenttimeline.transactiondetails.ui;

public interface TransactionDetailsBottomSheetFragment_GeneratedInjector {
  void injectTransactionDetailsBottomSheetFragment(
      TransactionDetailsBottomSheetFragment transactionDetailsBottomSheetFragment);
}
