/*
 * Contract for observing a single payment timeline transaction by its id; the emitted value may be
 * null.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.FlowUseCase
import com.soldevik.paymenttimeline.models.PaymentTimelineTransaction

interface ObservePaymentTimelineTransactionUseCase : FlowUseCase<PaymentTimelineTransaction?, ObservePaymentTimelineTransactionUseCase.Params> {

    data class Params(val transactionId: String)
}
