/*
 * Backs PropertyAddressComponentLocalRepo with the Room-style DAO from GuestAppDatabase and passes
 * each call straight through without mapping or extra logic.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.guestapp.database.GuestAppDatabase
import com.soldevik.guestapp.database.property.PropertyAddressComponentDao
import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import kotlinx.coroutines.flow.Flow

class PropertyAddressComponentLocalRepoImpl(private val database: GuestAppDatabase) :
    PropertyAddressComponentLocalRepo {

    /**
     * The DAO is obtained once, when the repo is built, and reused for every call.
     */
    private val propertyAddressComponentDao: PropertyAddressComponentDao = database.propertyAddressComponentDao()

    override suspend fun insert(propertyAddressComponentEntities: List<PropertyAddressComponentEntity>) {
        propertyAddressComponentDao.insert(propertyAddressComponentEntities)
    }

    override suspend fun deleteAll(propertyId: String) {
        propertyAddressComponentDao.deleteAll(propertyId)
    }

    /**
     * The DAO's flow is returned as is, so any emission and error behaviour comes from the DAO.
     */
    override fun observe(propertyId: String): Flow<List<PropertyAddressComponentEntity>> {
        return propertyAddressComponentDao.observe(propertyId)
    }
}
