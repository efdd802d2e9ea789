/*
 * Holds one cleaning service as read from JSON: its type, title and price, all non-null and
 * required.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningServicesResponse(
    @Json(name = "type") val type: String,
    @Json(name = "title") val title: String,
    @Json(name = "price") val price: CleaningPriceResponse
)
