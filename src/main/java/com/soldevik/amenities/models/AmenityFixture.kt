/*
 * Test helper that builds an Amenity with fixed placeholder defaults (weight 0, not available), so
 * a test passes only the fields it cares about.
 */
package com.soldevik.amenities.models

fun createAmenity(
    weight: Int = 0,
    title: String = "title",
    subtitle: String? = "subtitle",
    type: String = "type",
    description: String? = "description",
    available: Boolean = false
): Amenity = Amenity(
    weight = weight,
    title = title,
    subtitle = subtitle,
    type = type,
    description = description,
    available = available
)
