/*
 * Implements the amenity local repo by passing each call directly to the amenity group DAO.
 * Conflict handling, transactions and ordering therefore follow that DAO.
 */
package com.soldevik.amenities.arch.local

import com.soldevik.guestapp.database.amenities.AmenityEntity
import com.soldevik.guestapp.database.amenities.AmenityGroupDao
import com.soldevik.guestapp.database.amenities.AmenityGroupEntity
import kotlinx.coroutines.flow.Flow

class AmenityLocalRepoImpl(
    private val amenityGroupDao: AmenityGroupDao,
) : AmenityLocalRepo {
    override suspend fun insert(group: AmenityGroupEntity, amenities: List<AmenityEntity>) {
        amenityGroupDao.insert(group, amenities)
    }

    /**
     * The DAO's flow is returned without being collected here, so what it emits and when comes
     * entirely from the DAO.
     */
    override fun observeGroupsByReservationId(reservationId: String): Flow<Map<AmenityGroupEntity, List<AmenityEntity>>> =
        amenityGroupDao.observeGroupsByReservationId(reservationId)

    override suspend fun deleteAll(reservationId: String) {
        amenityGroupDao.deleteAll(reservationId)
    }
}
