/*
 * Per-service payment flow: create a session from typed details, then cancel or confirm it by
 * charge request id.
 */
package com.soldevik.payments.session

import com.soldevik.payments.session.models.PaymentSession

interface ServicePaymentStrategy<T> {

    suspend fun createPaymentSession(paymentDetails: T): PaymentSession

    suspend fun cancelPaymentSession(chargeRequestId: String)

    suspend fun confirmPaymentSession(chargeRequestId: String)
}
