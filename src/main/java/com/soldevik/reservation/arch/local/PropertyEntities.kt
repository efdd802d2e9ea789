/*
 * Groups one PropertyEntity with its detail, photo and address-component rows into a single value,
 * which PropertyLocalRepo emits when observing a property. Being a data class, it compares by
 * content.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import com.soldevik.guestapp.database.property.PropertyDetailEntity
import com.soldevik.guestapp.database.property.PropertyEntity
import com.soldevik.guestapp.database.property.PropertyPhotoEntity

data class PropertyEntities(
    val property: PropertyEntity,
    val propertyDetails: List<PropertyDetailEntity>,
    val propertyPhotos: List<PropertyPhotoEntity>,
    val addressComponents: List<PropertyAddressComponentEntity>
)
