/*
 * Single-field navigation argument carrying the chosen Stripe payment method, readable and
 * writable by Moshi.
 */
package com.soldevik.payments.providers.stripe.ui.navigation

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripePaymentNavArgs(
    val paymentMethod: StripePaymentMethod,
)
