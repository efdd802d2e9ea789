/*
 * Names move-out states, keyed by lowercase strings.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class MoveOutState(@EnumConvertibleKey val value: String) {
    @Json(name = "enabled") ENABLED("enabled"),
    @Json(name = "disabled") DISABLED("disabled"),
    UNDEFINED("undefined"),
}
