/*
 * Lists detail kinds, each bound to one lowercase wire string that Moshi reads through @Json and
 * the enum converter reads through value.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class DetailType(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "garbage") GARBAGE("garbage"),
    @Json(name = "rules") RULES("rules"),
    @Json(name = "contract") CONTRACT("contract"),
    @Json(name = "defects") DEFECTS("defects"),
    @Json(name = "package_information") PACKAGE_INFORMATION("package_information"),
}
