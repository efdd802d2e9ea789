/*
 * Error carried by the use case's own failures, with an optional cause.
 */
package com.soldevik.payments.providers.stripe.arch

data class GetStripePublishableKeyException(
    override val message: String,
    override val cause: Throwable? = null
) : Exception()
