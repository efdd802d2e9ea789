/*
 * Declares the entry point through which Hilt injects an InvoicesBottomSheetFragment's fields.
 */
package com.soldevik.paymenttimeline.invoices.ui;

public interface InvoicesBottomSheetFragment_GeneratedInjector {
  void injectInvoicesBottomSheetFragment(InvoicesBottomSheetFragment invoicesBottomSheetFragment);
}
