/*
 * Column names of the AmenityGroup table, shared by the entity and the DAO queries.
 */
package com.soldevik.guestapp.database.amenities

object AmenityGroupTableColumns {
    const val RESERVATION_ID = "reservationId"
    const val GROUP_TYPE = "type"
}
