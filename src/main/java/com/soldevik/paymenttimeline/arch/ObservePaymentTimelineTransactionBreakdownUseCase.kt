/*
 * Declares a flow use case that emits the breakdown list for the single transaction named in
 * Params.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.paymenttimeline.models.PaymentTimelineTransactionBreakdown

interface ObservePaymentTimelineTransactionBreakdownUseCase : FlowUseCase<List<PaymentTimelineTransactionBreakdown>, ObservePaymentTimelineTransactionBreakdownUseCase.Params> {
    data class Params(val transactionId: String)
}
