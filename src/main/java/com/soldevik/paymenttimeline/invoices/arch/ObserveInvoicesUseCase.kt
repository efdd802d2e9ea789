/*
 * Flow use case contract producing lists of Invoice for a given transaction id.
 */
package com.soldevik.paymenttimeline.invoices.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.paymenttimeline.invoices.models.Invoice

interface ObserveInvoicesUseCase : FlowUseCase<List<Invoice>, ObserveInvoicesUseCase.Params> {

    data class Params(val transactionId: String)
}
