/*
 * Enumerates the kinds of extra fee. Each is bound to one string, uppercase except for UNDEFINED,
 * which Moshi uses as its JSON name and enumconvertible uses as its key.
 */
package com.soldevik.enums.selfextension

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class ExtraFeeType(@EnumConvertibleKey val value: String) {

    @Json(name = "BOOKING")
    BOOKING("BOOKING"),

    @Json(name = "CLEANING_EXIT")
    CLEANING_EXIT("CLEANING_EXIT"),

    @Json(name = "PAINTING_EXIT")
    PAINTING_EXIT("PAINTING_EXIT"),

    @Json(name = "LATE_EXTENSION")
    LATE_EXTENSION("LATE_EXTENSION"),

    @Json(name = "CONTRACT_AND_HANDLING")
    CONTRACT_AND_HANDLING("CONTRACT_AND_HANDLING"),

    @Json(name = "SERVICE")
    SERVICE("SERVICE"),

    /**
     * ExtraFeeTypeMapper returns this entry for any string that matches no other value.
     */
    @Json(name = "undefined")
    UNDEFINED("undefined")
}
