package com.soldevik.payments.providers.stripe.models

/**
 * The publishable key of the Stripe account of a city.
 */
data class StripePublishableKey(
    val key: String
)
