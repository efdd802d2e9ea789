/*
 * Names user roles; the wire strings differ from the constant names, so "guest" decodes to USER
 * and "cx" decodes to AGENT.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class Role(@EnumConvertibleKey val value: String) {
    @Json(name = "guest") USER("guest"),
    @Json(name = "cx") AGENT("cx"),
    @Json(name = "property") PROPERTY("property"),
    @Json(name = "undefined") UNDEFINED("undefined")
}
