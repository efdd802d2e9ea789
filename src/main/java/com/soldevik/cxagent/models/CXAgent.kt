/*
 * Holds one agent's reservation, contact details and working hours; only photoUrl may be null.
 */
package com.soldevik.cxagent.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CXAgent(
    val reservationId: String,
    val name: String,
    val phone: String,
    val photoUrl: String?,
    val workingHours: WorkingHours
)
