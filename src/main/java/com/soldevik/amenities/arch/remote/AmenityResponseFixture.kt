/*
 * Builds an AmenityResponse with placeholder defaults: not available, with non-null subtitle and
 * description, so callers override only the fields a case needs.
 */
package com.soldevik.amenities.arch.remote

fun createAmenityResponse(
    weight: Int = 0,
    title: String = "title",
    subtitle: String? = "subtitle",
    type: String = "type",
    description: String? = "description",
    available: Boolean = false
): AmenityResponse {
    return AmenityResponse(
        weight = weight, 
        title = title, 
        subtitle = subtitle, 
        type = type, 
        description = description, 
        available = available
    )
}
