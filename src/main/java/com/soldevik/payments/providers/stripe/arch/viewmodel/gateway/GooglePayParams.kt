/*
 * Carries only the client secret needed for a Google Pay payment.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel.gateway

data class GooglePayParams(
    override val clientSecret: String
): StripePaymentParams(clientSecret)
