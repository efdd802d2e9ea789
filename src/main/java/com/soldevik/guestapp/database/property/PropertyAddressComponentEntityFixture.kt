/*
 * Builds an address component entity with fixed defaults; two defaulted entities share propertyId
 * and type, so the second insert replaces the first.
 */
package com.soldevik.guestapp.database.property

fun createPropertyAddressComponentEntity(
    propertyId: String = "propertyId",
    name: String = "name",
    type: String = "type",
    value: String = "value",
    order: Int = 0
): PropertyAddressComponentEntity =
    PropertyAddressComponentEntity(
        propertyId = propertyId,
        name = name,
        type = type,
        value = value,
        order = order
    )
