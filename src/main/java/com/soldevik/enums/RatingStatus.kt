/*
 * Names rating states, each bound to one lowercase string used for Moshi JSON and enum conversion.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class RatingStatus(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "provided") PROVIDED("provided"),
    @Json(name = "pending") PENDING("pending")
}
