/*
 * A titled group of amenities carrying a weight and a type string.
 */
package com.soldevik.amenities.models

data class AmenityGroup(
    val weight: Int,
    val title: String,
    val type: String,
    val items: List<Amenity>,
)
