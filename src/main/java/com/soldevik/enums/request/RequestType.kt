/*
 * Lists the categories a request can carry. Each entry is tied to one lowercase snake_case string,
 * which serves both as its Moshi JSON name and as its enumconvertible key. RequestTypeMapper turns
 * a raw string back into an entry.
 */
package com.soldevik.enums.request

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class RequestType(@EnumConvertibleKey val value: String) {
    @Json(name = "undefined")
    UNDEFINED("undefined"),
    @Json(name = "cleaning_services")
    CLEANING_SERVICES("cleaning_services"),
    @Json(name = "alarm")
    ALARM("alarm"),
    @Json(name = "electrical")
    ELECTRICAL("electrical"),
    @Json(name = "fe_property")
    FEProperty("fe_property"),
    @Json(name = "hot_water")
    HOT_WATER("hot_water"),
    @Json(name = "heating")
    HEATING("heating"),
    @Json(name = "structural")
    STRUCTURAL("structural"),
    @Json(name = "internet_wifi_tv")
    INTERNET_WIFI_TV("internet_wifi_tv"),
    @Json(name = "pest_control")
    PEST_CONTROL("pest_control"),
    @Json(name = "water_plumbing")
    WATER_PLUMBING("water_plumbing"),
    @Json(name = "cleaning_quality")
    CLEANING_QUALITY("cleaning_quality"),
    @Json(name = "keys_cards")
    KEYS_CARDS("keys_cards"),
    @Json(name = "other_issues")
    OTHER_ISSUES("other_issues"),
    @Json(name = "furniture_equipment")
    FURNITURE_EQUIPMENT("furniture_equipment"),
    @Json(name = "parking")
    PARKING("parking"),
    @Json(name = "air_condition")
    AIR_CONDITION("air_condition"),
    @Json(name = "home_textiles")
    HOME_TEXTILES("home_textiles");
}
