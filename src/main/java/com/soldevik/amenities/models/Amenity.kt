package com.soldevik.amenities.models

/**
 * Amenity representation in the UI.
 */
data class Amenity(
    val weight: Int,
    val title: String,
    val subtitle: String?,

    /** The [AmenityType] */
    val type: String,
    val description: String?,
    val available: Boolean
)
