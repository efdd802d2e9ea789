/*
 * The snake_case strings serve as both the Moshi JSON names and the convertible keys, and
 * HeatingTypeMapper resolves them back to entries.
 */
package com.soldevik.enums.amenity

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * Specifies the type of heating in a property
 */
enum class HeatingType(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined") UNDEFINED("undefined"),
    @Json(name = "central_heating") CENTRAL_HEATING("central_heating"),
    @Json(name = "heated_floors_walls") HEATED_FLOORS_WALLS("heated_floors_walls"),
    @Json(name = "heating_devices") HEATING_DEVICES("heating_devices"),
    /**
     * This entry shares its string with CoolingType.INSTALLED_AC_UNITS, but the two remain
     * distinct, unrelated enum values.
     */
    @Json(name = "installed_ac_units") INSTALLED_AC_UNITS("installed_ac_units")
}
