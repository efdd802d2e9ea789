/*
 * Column names of the reservation table, matching the entity's property names, for use in queries.
 */
package com.soldevik.guestapp.database.reservation

object ReservationTableColumns {
    const val ID = "id"
    const val PROPERTY_ID = "propertyId"
    const val IS_CORPORATE_SALE = "isCorporateSale"
}
