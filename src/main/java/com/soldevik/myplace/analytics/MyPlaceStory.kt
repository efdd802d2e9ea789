/*
 * Story names sent as the "story" metadata value when a story call-to-action is tapped.
 */
package com.soldevik.myplace.analytics

enum class MyPlaceStory(
    val title: String
) {
    WIFI("wifi"),
    PARKING("parking"),
    PACKAGE("package"),
    GARBAGE("garbage"),
    AMENITIES("amenities"),
    CONTACT("contact")
}
