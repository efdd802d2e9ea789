/*
 * Each kind's camelCase string serves as both its Moshi JSON name and its convertible key, so the
 * two always stay in sync.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * Specifies the type of a sticky component.
 */
enum class StickyComponentType(@EnumConvertibleKey val value: String) {
    /**
     * StickyComponentTypeMapper returns this for null or unmatched strings.
     */
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "checkInFeedback") CHECK_IN_FEEDBACK("checkInFeedback"),
    @Json(name = "overallFeedback") OVERALL_FEEDBACK("overallFeedback")
}
