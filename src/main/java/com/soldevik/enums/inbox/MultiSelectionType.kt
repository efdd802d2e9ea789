/*
 * Names whether multi-selection is enabled, disabled or undefined, each constant carrying
 * identical Moshi and convertible-key strings.
 */
package com.soldevik.enums.inbox

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class MultiSelectionType(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined")
    UNDEFINED("undefined"),

    @Json(name = "enabled")
    ENABLED("enabled"),

    @Json(name = "disabled")
    DISABLED("disabled");
}
