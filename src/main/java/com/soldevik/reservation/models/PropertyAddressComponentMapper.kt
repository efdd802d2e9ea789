/*
 * Converts address components between the API model and the database entity, copying type, name,
 * value and order field by field.
 */
package com.soldevik.reservation.models

import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity

class PropertyAddressComponentMapper() {

    /**
     * The entity's propertyId has no counterpart in the model, so it is dropped in this direction.
     */
    fun toPropertyAddressComponent(propertyAddressComponentEntity: PropertyAddressComponentEntity): PropertyAddressComponent =
        PropertyAddressComponent(
            type = propertyAddressComponentEntity.type,
            name = propertyAddressComponentEntity.name,
            value = propertyAddressComponentEntity.value,
            order = propertyAddressComponentEntity.order
        )

    /**
     * The caller must supply propertyId, because the component itself does not know which property
     * owns it.
     */
    fun toPropertyAddressComponentEntity(propertyId: String, propertyAddressComponent: PropertyAddressComponent): PropertyAddressComponentEntity =
        PropertyAddressComponentEntity(
            propertyId = propertyId,
            type = propertyAddressComponent.type,
            name = propertyAddressComponent.name,
            value = propertyAddressComponent.value,
            order = propertyAddressComponent.order
        )
}
