/*
 * JSON shape of one invoice, read through Moshi's generated adapter. Every field is non-null, and
 * createdAt needs a ZonedDateTime adapter registered with Moshi.
 */
package com.soldevik.paymenttimeline.invoices.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.threeten.bp.ZonedDateTime

@JsonClass(generateAdapter = true)
data class InvoiceResponse(
    @Json(name = "id") val id: String,
    @Json(name = "number") val number: String,
    @Json(name = "url") val url: String,
    @Json(name = "type") val type: String,
    @Json(name = "createdAt") val createdAt: ZonedDateTime,
    @Json(name = "cancelled") val cancelled: Boolean,
)
