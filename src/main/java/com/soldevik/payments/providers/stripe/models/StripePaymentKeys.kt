package com.soldevik.payments.providers.stripe.models

/**
 * The client secret of the PaymentIntent that a Stripe payment confirms.
 */
data class StripePaymentKeys(
    val clientSecret: String
)
