/*
 * Moshi model holding the Stripe client secret from clientSecret.
 */
package com.soldevik.payments.providers.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StripePaymentKeysResponse(val clientSecret: String)
