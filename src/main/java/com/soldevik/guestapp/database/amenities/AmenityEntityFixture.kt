/*
 * Builds AmenityEntity rows for tests, with every argument defaulted so a caller overrides only
 * the fields it needs.
 */
package com.soldevik.guestapp.database.amenities

/**
 * Two default entities share one primary key, so inserting both keeps only one row.
 */
fun createAmenityEntity(
    reservationId: String = "reservationId",
    weight: Int = 0,
    title: String = "title",
    subtitle: String? = "subtitle",
    type: String = "type",
    groupType: String = "groupType",
    description: String? = "description",
    available: Boolean = false,
    data: String? = "data",
) = AmenityEntity(
    reservationId = reservationId,
    weight = weight,
    title = title,
    subtitle = subtitle,
    type = type,
    groupType = groupType,
    description = description,
    available = available,
    data = data,
)
