/*
 * Declares the local storage operations for a property's address components: bulk insert, delete
 * by property id and observing them as a flow.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import kotlinx.coroutines.flow.Flow

interface PropertyAddressComponentLocalRepo {

    suspend fun insert(propertyAddressComponentEntities: List<PropertyAddressComponentEntity>)

    suspend fun deleteAll(propertyId: String)

    fun observe(propertyId: String): Flow<List<PropertyAddressComponentEntity>>
}
