/*
 * Holds a decoded task frequency made of a required type string and a required integer count.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportCaseTaskFrequencyResponse(
    @Json(name = "type")
    val type: String,
    @Json(name = "occurrences")
    val occurrences: Int
)
