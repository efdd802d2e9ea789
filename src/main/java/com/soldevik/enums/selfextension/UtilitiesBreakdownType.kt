/*
 * Enumerates utility cost categories. Each is bound to one string, uppercase except for UNDEFINED,
 * used as its Moshi JSON name and its enumconvertible key. UtilitiesBreakdownTypeMapper resolves
 * strings to entries.
 */
package com.soldevik.enums.selfextension

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class UtilitiesBreakdownType(@EnumConvertibleKey val value: String) {

    @Json(name = "OIL")
    OIL("OIL"),

    @Json(name = "DEWA")
    DEWA("DEWA"),

    @Json(name = "WATER")
    WATER("WATER"),

    @Json(name = "POWER")
    POWER("POWER"),

    @Json(name = "TELCO")
    TELCO("TELCO"),

    @Json(name = "CHILLER")
    CHILLER("CHILLER"),

    @Json(name = "CABLE_TV")
    CABLE_TV("CABLE_TV"),

    @Json(name = "COMMON_FEES")
    COMMON_FEES("COMMON_FEES"),

    @Json(name = "NATURAL_GAS")
    NATURAL_GAS("NATURAL_GAS"),

    @Json(name = "CITY_COUNCIL_TAX")
    CITY_COUNCIL_TAX("CITY_COUNCIL_TAX"),

    @Json(name = "HEATING_HOT_WATER")
    HEATING_HOT_WATER("HEATING_HOT_WATER"),

    @Json(name = "LIVE_TV")
    LIVE_TV("LIVE_TV"),

    @Json(name = "OTHER")
    OTHER("OTHER"),

    @Json(name = "SERVICE_CHARGES")
    SERVICE_CHARGES("SERVICE_CHARGES"),

    @Json(name = "HOUSEHOLD_INSURANCE")
    HOUSEHOLD_INSURANCE("HOUSEHOLD_INSURANCE"),

    @Json(name = "undefined")
    UNDEFINED("undefined")
}
