/*
 * Lists who pays a utility line, as uppercase strings shared by Moshi's JSON names and the
 * enumconvertible key. UNDEFINED is lowercase and serves as the fallback.
 */
package com.soldevik.enums.selfextension

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class UtilitiesBreakdownPaidBy(@EnumConvertibleKey val value: String) {

    @Json(name = "CLIENT")
    CLIENT("CLIENT"),

    @Json(name = "BG")
    BG("BG"),

    @Json(name = "INCLUDED_IN_RENT")
    INCLUDED_IN_RENT("INCLUDED_IN_RENT"),

    @Json(name = "undefined")
    UNDEFINED("undefined")
}
