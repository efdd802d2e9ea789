package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

/**
 * Closes the details sheet, e.g. when its transaction can no longer be loaded.
 */
internal data object NavigateBack : TransactionDetailsUIEvent()
