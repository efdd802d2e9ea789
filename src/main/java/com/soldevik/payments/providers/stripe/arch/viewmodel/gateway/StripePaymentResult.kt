/*
 * Closed set of payment outcomes that the gateway emits through its result flow.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel.gateway

import com.soldevik.payments.providers.stripe.models.StripeCardError

sealed class StripePaymentResult {
    object Succeeded : StripePaymentResult()
    object Canceled : StripePaymentResult()
    object TimedOut : StripePaymentResult()
    object UnknownError : StripePaymentResult()
    /**
     * Carries the card error mapped from the decline code.
     */
    data class CardError(val cause: StripeCardError) : StripePaymentResult()
}
