/*
 * Holds one response row as its list of origin-destination results.
 */
package com.soldevik.distance.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OriginInfo(

        @Json(name = "elements")
        val elements: List<OriginDestinationInfo>
)
