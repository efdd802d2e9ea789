package com.soldevik.payments.session.models

/**
 * Payment session for Stripe-based transactions, carrying the Stripe [clientSecret].
 */
data class StripePaymentSession(
    override val chargeRequestId: String,
    val clientSecret: String
) : PaymentSession(chargeRequestId)
