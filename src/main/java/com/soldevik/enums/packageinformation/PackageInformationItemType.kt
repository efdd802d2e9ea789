/*
 * Lists package-handling options, each pairing a Moshi @Json name with the same lowercase string
 * as its EnumConvertibleKey value, so JSON and key-based conversion agree.
 */
package com.soldevik.enums.packageinformation

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class PackageInformationItemType(
    @EnumConvertibleKey val value: String,
) {
    @Json(name = "front_desk")
    FRONT_DESK("front_desk"),

    @Json(name = "door_delivery")
    DOOR_DELIVERY("door_delivery"),

    @Json(name = "dedicated_room")
    DEDICATED_ROOM("dedicated_room"),

    @Json(name = "amazon_hub")
    AMAZON_HUB("amazon_hub"),

    @Json(name = "left_in_lobby")
    LEFT_IN_LOBBY("left_in_lobby"),

    @Json(name = "package_concierge")
    PACKAGE_CONCIERGE("package_concierge"),

    @Json(name = "parcel_pending")
    PARCEL_PENDING("parcel_pending"),

    @Json(name = "luxer_one")
    LUXER_ONE("luxer_one"),

    @Json(name = "fetch")
    FETCH("fetch"),

    @Json(name = "hello_package")
    HELLO_PACKAGE("hello_package"),

    /**
     * PackageInformationItemTypeMapper returns UNDEFINED for null or unmatched input.
     */
    @Json(name = "undefined")
    UNDEFINED("undefined"),
}
