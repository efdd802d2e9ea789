/*
 * Use case contract whose only parameter is a transaction id.
 */
package com.soldevik.paymenttimeline.invoices.arch

import com.soldevik.interactor.NoResultUseCase

interface FetchInvoicesUseCase : NoResultUseCase<FetchInvoicesUseCase.Params> {

    data class Params(val transactionId: String)
}
