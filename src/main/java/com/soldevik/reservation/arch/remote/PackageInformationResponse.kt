/*
 * Wraps the list of package information entries found under the JSON "items" key.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageInformationResponse(
    @Json(name = "items") val items: List<PackageInformationItemResponse>
)
