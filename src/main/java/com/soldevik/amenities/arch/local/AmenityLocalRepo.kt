/*
 * Contract for local amenity storage keyed by reservation ID. Groups are inserted with their
 * amenities, observed as group-to-amenities maps, and deleted per reservation.
 */
package com.soldevik.amenities.arch.local

import com.soldevik.guestapp.database.amenities.AmenityEntity
import com.soldevik.guestapp.database.amenities.AmenityGroupEntity
import kotlinx.coroutines.flow.Flow

interface AmenityLocalRepo {
    suspend fun insert(group: AmenityGroupEntity, amenities: List<AmenityEntity>)
    fun observeGroupsByReservationId(reservationId: String): Flow<Map<AmenityGroupEntity, List<AmenityEntity>>>
    suspend fun deleteAll(reservationId: String)
}
