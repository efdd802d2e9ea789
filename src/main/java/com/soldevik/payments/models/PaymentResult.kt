/*
 * Models the three possible payment outcomes: success with the payment method type used,
 * cancellation, or failure carrying a PaymentError.
 */
package com.soldevik.payments.models

import com.soldevik.enums.paymentproviders.PaymentMethodType

sealed class PaymentResult {

    data class Succeed(val paymentMethodType: PaymentMethodType): PaymentResult()

    data object Cancelled: PaymentResult()

    data class Failed(
        val paymentError: PaymentError,
    ): PaymentResult()
}
