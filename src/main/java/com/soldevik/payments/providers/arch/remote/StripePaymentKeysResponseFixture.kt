/*
 * Builds a Stripe response for tests, with an overridable secret.
 */
package com.soldevik.payments.providers.arch.remote

fun createStripePaymentKeysResponse(
    clientSecret: String = "clientSecret"
) = StripePaymentKeysResponse(
    clientSecret = clientSecret
)
