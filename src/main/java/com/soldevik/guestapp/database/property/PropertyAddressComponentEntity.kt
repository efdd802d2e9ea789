package com.soldevik.guestapp.database.property

import androidx.room.Entity

/**
 * The DAO queries spell this table name literally, so renaming it means updating them too.
 */
const val PROPETY_ADDRESS_COMPONENT_TABLE = "PropertyAddressComponent"

/**
 * One single row of the PropertyAddressComponent table, which contains a component of the
 * address of a Property, identified by its type.
 *
 * Each type in the table must be unique per propertyId.
 */
@Entity(tableName = PROPETY_ADDRESS_COMPONENT_TABLE, primaryKeys = [AddressComponentTableColumns.PROPERTY_ID, AddressComponentTableColumns.TYPE])
data class PropertyAddressComponentEntity(
    val propertyId: String,
    val name: String,
    val type: String,
    val value: String,
    // The order that this component appears in the address.
    val order: Int,
)
