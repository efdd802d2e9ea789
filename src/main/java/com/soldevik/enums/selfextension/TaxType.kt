/*
 * Enumerates tax and fee kinds. Each carries one string, uppercase except for UNDEFINED, which
 * serves as both its Moshi JSON name and its enumconvertible key. TaxTypeMapper maps strings back
 * to entries.
 */
package com.soldevik.enums.selfextension

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class TaxType(@EnumConvertibleKey val value: String) {

    @Json(name = "CITY_TAX")
    CITY_TAX("CITY_TAX"),

    @Json(name = "HOTEL_TAX")
    HOTEL_TAX("HOTEL_TAX"),

    @Json(name = "TOURISM_FEE")
    TOURISM_FEE("TOURISM_FEE"),

    @Json(name = "OCCUPANCY_FEE")
    OCCUPANCY_FEE("OCCUPANCY_FEE"),

    @Json(name = "SALES_TAX")
    SALES_TAX("SALES_TAX"),

    @Json(name = "MRA_TAX")
    MRA_TAX("MRA_TAX"),

    @Json(name = "OCCUPANCY_STATE_FEE")
    OCCUPANCY_STATE_FEE("OCCUPANCY_STATE_FEE"),

    @Json(name = "COUNTY_TAX")
    COUNTY_TAX("COUNTY_TAX"),

    @Json(name = "LOCAL_TAX")
    LOCAL_TAX("LOCAL_TAX"),

    /**
     * TaxTypeMapper returns this entry for any input that matches no other value.
     */
    @Json(name = "undefined")
    UNDEFINED("undefined")
}
