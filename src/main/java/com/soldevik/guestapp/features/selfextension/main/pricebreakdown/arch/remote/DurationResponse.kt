/*
 * Holds a duration as separate integer month and day counts, both required.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DurationResponse(
    val months: Int,
    val days: Int
)
