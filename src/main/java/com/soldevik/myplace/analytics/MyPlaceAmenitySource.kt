/*
 * Where an amenity was picked from, sent as the "source" value.
 */
package com.soldevik.myplace.analytics

enum class MyPlaceAmenitySource(
    val title: String
) {
    LIST("list"),
    MY_PLACE("my_place")
}
