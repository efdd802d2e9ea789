package com.soldevik.payments.providers.plaid.arch.remote

import com.squareup.moshi.JsonClass

/**
 * JSON key "token" is required; missing or null fails parsing.
 */
@JsonClass(generateAdapter = true)
data class PlaidLinkTokenResponse(val token: String)
