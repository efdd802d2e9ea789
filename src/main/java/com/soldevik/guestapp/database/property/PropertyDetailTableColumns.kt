/*
 * Names the key columns used by PropertyDetailEntity; they must match its property names.
 */
package com.soldevik.guestapp.database.property

object PropertyDetailTableColumns {
    const val PROPERTY_ID = "propertyId"
    const val PROPERTY_DETAILS_TYPE = "type"
}
