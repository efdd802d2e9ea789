/*
 * Holds the response body whose only JSON property, "links", nests the three payment URLs.
 */
package com.soldevik.payments.providers.iyzico.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IyzicoPaymentKeysResponse(
    @Json(name = "links") val links: IyzicoPaymentLinksResponse
)
