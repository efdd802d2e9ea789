/*
 * Holds a cleaning task's type and title read from a JSON object; both are required, non-null
 * strings.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CleaningTaskServiceResponse(
  @Json(name = "type") val type: String,
  @Json(name = "title") val title: String,
)
