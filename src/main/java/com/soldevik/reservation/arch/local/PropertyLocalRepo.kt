/*
 * Contract for storing, deleting and observing a property together with its details, address
 * components and photos as one unit.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import com.soldevik.guestapp.database.property.PropertyDetailEntity
import com.soldevik.guestapp.database.property.PropertyEntity
import com.soldevik.guestapp.database.property.PropertyPhotoEntity
import kotlinx.coroutines.flow.Flow

interface PropertyLocalRepo {
    /**
     * Address components come before photos here, which is the reverse of the field order in
     * PropertyEntities.
     */
    suspend fun save(
        property: PropertyEntity,
        propertyDetails: List<PropertyDetailEntity>,
        addressComponents: List<PropertyAddressComponentEntity>,
        propertyPhotos: List<PropertyPhotoEntity>
    )

    suspend fun delete(propertyId: String)

    /**
     * The element type is nullable, so collectors must handle null emissions.
     */
    fun observePropertyWithDetails(propertyId: String): Flow<PropertyEntities?>
}
