/*
 * Holds one origin-destination result: optional distance and duration values plus a required
 * status string.
 */
package com.soldevik.distance.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OriginDestinationInfo(

        @Json(name = "distance")
        val distance: DistanceInfo?,

        @Json(name = "duration")
        val duration: DistanceInfo?,

        @Json(name = "status")
        val status: String
)
