/*
 * Groups card-based payment parameters under a sealed type so a when over them can be exhaustive.
 */
package com.soldevik.payments.providers.stripe.arch.viewmodel.gateway

sealed class CardPaymentParams(
    override val clientSecret: String
): StripePaymentParams(clientSecret)
