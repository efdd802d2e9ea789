/*
 * Builds an AmenityGroupResponse with placeholder defaults, so callers override only the fields
 * they need.
 */
package com.soldevik.amenities.arch.remote

fun createAmenityGroupResponse(
    weight: Int = 0,
    title: String = "title",
    type: String = "type",
    items: List<AmenityResponse> = listOf()
): AmenityGroupResponse {
    return AmenityGroupResponse(
        weight = weight, 
        title = title, 
        type = type, 
        items = items
    )
}
