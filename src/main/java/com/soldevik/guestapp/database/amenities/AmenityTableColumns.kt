package com.soldevik.guestapp.database.amenities

object AmenityTableColumns {
    const val RESERVATION_ID = "reservationId"

    // Column names instead of field names for fields related to the parent group
    // because a collision is created on column name resolution while querying
    const val AMENITY_TYPE = "type"
    /**
     * Compared with AmenityGroup's type column to attach each amenity to its group.
     */
    const val GROUP_TYPE = "groupType"
}
