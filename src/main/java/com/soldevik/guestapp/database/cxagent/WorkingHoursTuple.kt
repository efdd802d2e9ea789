package com.soldevik.guestapp.database.cxagent

import com.squareup.moshi.JsonClass

/**
 * The agent's working hours as stored, in JSON, in the workingHours column of CXAgent.
 */
@JsonClass(generateAdapter = true)
data class WorkingHoursTuple(
  val from: String,
  val to: String,
)
