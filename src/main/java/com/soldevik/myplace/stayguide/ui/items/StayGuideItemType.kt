/*
 * Names each stay guide item kind and pairs it with a lowercase string value.
 */
package com.soldevik.myplace.stayguide.ui.items

enum class StayGuideItemType(val value: String) {
    WIFI("wi-fi"),
    PARKING("parking"),
    PACKAGES("packages"),
    GARBAGE("garbage"),
    AMENITIES("amenities"),
    SUPPORT("support"),
}
