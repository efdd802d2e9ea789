/*
 * Holds three integer offsets read from JSON; the annotation has Moshi generate the adapter that
 * parses it.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdHocConfigurationResponse(
    @Json(name = "startHoursOffset") val startHoursOffset: Int,
    @Json(name = "endDaysOffset") val endDaysOffset: Int,
    @Json(name = "cancelHoursOffset") val cancelHoursOffset: Int
)
