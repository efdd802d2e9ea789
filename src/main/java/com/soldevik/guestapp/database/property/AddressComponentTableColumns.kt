/*
 * Column names used as the composite primary key of address components.
 */
package com.soldevik.guestapp.database.property

object AddressComponentTableColumns {
    const val PROPERTY_ID = "propertyId"
    const val TYPE = "type"
}
