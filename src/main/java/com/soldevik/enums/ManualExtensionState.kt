/*
 * Names manual-extension request states, each bound to one lowercase string used for Moshi JSON
 * and enum conversion.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class ManualExtensionState(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "requested") REQUESTED("requested"),
    @Json(name = "not_requested") NOT_REQUESTED("not_requested")
}
