/*
 * Implements the cleaning local store by forwarding both calls unchanged to the database's
 * cleaning DAO, adding no caching or mapping.
 */
package com.soldevik.support.cleaning.arch.local

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.cleaning.CleaningConfigurationEntity
import com.soldevik.guestapp.database.cleaning.CleaningDao
import kotlinx.coroutines.flow.Flow

class CleaningLocalRepoImpl(private val database: GuestAppDatabase) : CleaningLocalRepo {

    /**
     * Fetched once at construction and reused for every call.
     */
    private val cleaningDao: CleaningDao = database.cleaningDao()

    override fun observeByReservationId(reservationId: String): Flow<CleaningConfigurationEntity?> =
        cleaningDao.observeByReservationId(reservationId)

    override suspend fun insert(cleaningConfigurationEntity: CleaningConfigurationEntity) {
        cleaningDao.insert(cleaningConfigurationEntity = cleaningConfigurationEntity)
    }
}
