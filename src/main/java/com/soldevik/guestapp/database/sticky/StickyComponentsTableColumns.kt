/*
 * Holds column name constants for componentType and reservationId in StickyComponents.
 */
package com.soldevik.guestapp.database.sticky

object StickyComponentsTableColumns {
    const val COMPONENT_TYPE = "componentType"
    const val RESERVATION_ID = "reservationId"
}
