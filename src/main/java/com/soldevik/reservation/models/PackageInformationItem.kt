/*
 * Describes one package-information entry: its type, instructions, a numeric order and a title,
 * each under the JSON key of the same name.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.enums.packageinformation.PackageInformationItemType

@JsonClass(generateAdapter = true)
data class PackageInformationItem(
  @Json(name = "type") val type: PackageInformationItemType,
  @Json(name = "instructions") val instructions: String,
  @Json(name = "order") val order: Int,
  @Json(name = "title") val title: String
)
