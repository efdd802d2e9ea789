/*
 * Builds AmenityGroupEntity rows for tests, with every field defaulted so callers override only
 * what matters.
 */
package com.soldevik.guestapp.database.amenities

fun createAmenityGroupEntity(
    reservationId: String = "reservationId",
    weight: Int = 0,
    title: String = "title",
    type: String = "type",
) = AmenityGroupEntity(
    reservationId = reservationId,
    weight = weight,
    title = title,
    type = type,
)
