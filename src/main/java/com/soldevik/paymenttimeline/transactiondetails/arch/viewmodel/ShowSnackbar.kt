/*
 * One-time UI event that carries the snackbar message as a TextResource.
 */
package com.soldevik.paymenttimeline.transactiondetails.arch.viewmodel

import com.soldevik.core.platform.resources.TextResource

internal data class ShowSnackbar(val message: TextResource) : TransactionDetailsUIEvent()
