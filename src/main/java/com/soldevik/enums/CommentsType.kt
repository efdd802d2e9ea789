/*
 * Names comment requirement levels, each bound to one lowercase string used for Moshi JSON and
 * enum conversion.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class CommentsType(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "optional") OPTIONAL("optional"),
    @Json(name = "mandatory") MANDATORY("mandatory"),
    @Json(name = "disabled") DISABLED("disabled")
}
