/*
 * Lists check-in states, each bound to one lowercase wire string used as its Moshi JSON name and
 * its enum-convertible key.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class CheckInState(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "disabled") DISABLED("disabled"),
    @Json(name = "specified") SPECIFIED("specified"),
    @Json(name = "initial") INITIAL("initial"),
    @Json(name = "view_only") VIEW_ONLY("view_only"),
    @Json(name = "view_only_after_completion") VIEW_ONLY_AFTER_COMPLETION("view_only_after_completion")
}
