/*
 * Test helper that builds an AmenityGroup with placeholder defaults and, unless items are given,
 * no items.
 */
package com.soldevik.amenities.models

fun createAmenityGroup(
    weight: Int = 0,
    title: String = "title",
    type: String = "type",
    items: List<Amenity> = emptyList()
): AmenityGroup = AmenityGroup(
    weight = weight,
    title = title,
    type = type,
    items = items
)
