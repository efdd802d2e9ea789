/*
 * Holds the three payment URLs, mapping the uppercase-URL JSON names onto camel-case properties;
 * none may be null.
 */
package com.soldevik.payments.providers.iyzico.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IyzicoPaymentLinksResponse(
    @Json(name = "redirectURL") val redirectUrl: String,
    @Json(name = "successURL") val successUrl: String,
    @Json(name = "failureURL") val failureUrl: String
)
