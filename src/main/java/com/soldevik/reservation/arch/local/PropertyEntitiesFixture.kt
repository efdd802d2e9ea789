/*
 * Test fixture for PropertyEntities. By default it holds one property from createPropertyEntity
 * and empty detail, photo and address-component lists. Callers pass named arguments for only the
 * parts a test cares about, and the defaults fill in the rest.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import com.soldevik.guestapp.database.property.PropertyDetailEntity
import com.soldevik.guestapp.database.property.PropertyEntity
import com.soldevik.guestapp.database.property.PropertyPhotoEntity
import com.soldevik.guestapp.database.property.createPropertyEntity

fun createPropertyEntities(
    property: PropertyEntity = createPropertyEntity(),
    propertyDetails: List<PropertyDetailEntity> = emptyList(),
    propertyPhotos: List<PropertyPhotoEntity> = emptyList(),
    addressComponents: List<PropertyAddressComponentEntity> = emptyList()
): PropertyEntities = PropertyEntities(
    property = property,
    propertyDetails = propertyDetails,
    propertyPhotos = propertyPhotos,
    addressComponents = addressComponents
)
