/*
 * Enumerates parking access methods with their wire strings. Moshi uses each @Json name and
 * ParkingAccessTypeMapper matches value, so the two strings on an entry must stay identical.
 */
package com.soldevik.enums.amenity.parking

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class ParkingAccessType(
    @EnumConvertibleKey
    val value: String
) {
    @Json(name = "clicker")
    CLICKER("clicker"),

    @Json(name = "fob")
    FOB("fob"),

    @Json(name = "card")
    CARD("card"),

    @Json(name = "key")
    KEY("key"),

    @Json(name = "sticker")
    STICKER("sticker"),

    @Json(name = "hang_tag")
    HANG_TAG("hang_tag"),

    @Json(name = "pin_code")
    PIN_CODE("pin_code"),

    @Json(name = "transponder")
    TRANSPONDER("transponder"),

    @Json(name = "automatic_plate_recognition")
    AUTOMATIC_PLATE_RECOGNITION("automatic_plate_recognition"),

    @Json(name = "rfid")
    RFID("rfid"),

    /**
     * ParkingAccessTypeMapper returns this for null or unmatched strings.
     */
    @Json(name = "undefined")
    UNDEFINED("undefined")
}
