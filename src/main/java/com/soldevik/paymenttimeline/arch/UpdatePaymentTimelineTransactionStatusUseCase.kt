/*
 * Declares the contract for setting the payment status of one timeline transaction, identified by
 * its transaction id, without returning a result.
 */
package com.soldevik.paymenttimeline.arch

import com.soldevik.interactor.NoResultUseCase
import com.soldevik.paymenttimeline.models.PaymentStatus

interface UpdatePaymentTimelineTransactionStatusUseCase :
    NoResultUseCase<UpdatePaymentTimelineTransactionStatusUseCase.Params> {
    data class Params(
        val transactionId: String,
        val status: PaymentStatus
    )
}
