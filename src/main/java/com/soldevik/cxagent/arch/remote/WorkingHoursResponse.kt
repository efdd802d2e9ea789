/*
 * Moshi-readable working hours, with both from and to required as strings.
 */
package com.soldevik.cxagent.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WorkingHoursResponse(
    val from: String,
    val to: String
)
