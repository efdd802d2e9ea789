/*
 * Names the reasons an extension is pending; apart from UNDEFINED, each wire string equals its
 * uppercase constant name.
 */
package com.soldevik.enums

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class PendingExtensionReason(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "PENDING_BOOKING_REQUEST") PENDING_BOOKING_REQUEST("PENDING_BOOKING_REQUEST"),
    @Json(name = "DRAFT_EXTENSION") DRAFT_EXTENSION("DRAFT_EXTENSION")
}
