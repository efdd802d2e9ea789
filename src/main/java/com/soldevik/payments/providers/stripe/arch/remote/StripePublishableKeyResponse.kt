package com.soldevik.payments.providers.stripe.arch.remote

import com.squareup.moshi.JsonClass

/**
 * JSON key "key" is required; missing or null fails parsing.
 */
@JsonClass(generateAdapter = true)
data class StripePublishableKeyResponse(val key: String)
