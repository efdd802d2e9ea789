/*
 * Request body for creating a support session: three required strings, each written under a JSON
 * key of the same name.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateSupportSessionPayload(
    @Json(name = "reservationId")
    val reservationId: String,
    @Json(name = "propertyId")
    val propertyId: String,
    @Json(name = "mobileClientId")
    val mobileClientId: String
)
