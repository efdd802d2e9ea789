/*
 * Top-level response that pairs a required enabled flag with configuration details that may be
 * null.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningConfigurationResponse(
    @Json(name = "enabled")
    val enabled: Boolean,

    @Json(name = "configuration")
    val configuration: CleaningConfigurationDetailsResponse?
)
