package com.soldevik.paymenttimeline.invoices.arch.viewmodel

/**
 * Closes the invoices sheet, e.g. when its invoices can no longer be loaded.
 */
data object NavigateBack : InvoicesUIEvent()
