package com.soldevik.cxagent.models

import com.squareup.moshi.JsonClass

/**
 * The agent's working hours, from and to as the backend sends them.
 */
@JsonClass(generateAdapter = true)
data class WorkingHours(
    val from: String,
    val to: String
)
