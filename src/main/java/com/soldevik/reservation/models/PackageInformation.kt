/*
 * Holds the list of package-information items read from or written to JSON under the key "items".
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageInformation(
  @Json(name = "items") val items: List<PackageInformationItem>
)
