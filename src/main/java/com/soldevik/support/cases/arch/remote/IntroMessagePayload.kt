/*
 * Request body for an intro message, with two required non-null strings.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class IntroMessagePayload(
    @Json(name = "mobileClientId")
    val mobileClientId: String,
    @Json(name = "text")
    val text: String
)
