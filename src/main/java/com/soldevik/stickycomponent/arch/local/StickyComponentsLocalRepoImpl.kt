/*
 * Implements StickyComponentsLocalRepo by passing every call straight to the injected
 * StickyComponentDao, with no caching, mapping or extra checks. Behavior on missing rows or
 * conflicting inserts is therefore whatever the DAO defines.
 */
package com.soldevik.stickycomponent.arch.local

import com.soldevik.guestapp.database.sticky.StickyComponentDao
import com.soldevik.guestapp.database.sticky.StickyComponentEntity
import kotlinx.coroutines.flow.Flow

class StickyComponentsLocalRepoImpl(
    private val stickyComponentDao: StickyComponentDao
) : StickyComponentsLocalRepo {

    override suspend fun insert(stickyComponent: StickyComponentEntity) {
        stickyComponentDao.insert(stickyComponent)
    }

    override suspend fun updateStickyComponentVisibility(itemId: Int, isVisible: Boolean) {
        stickyComponentDao.updateIsVisible(itemId, isVisible)
    }

    /**
     * Returns the DAO's Flow itself, so when it emits and how it filters by reservationId are set
     * by the DAO query.
     */
    override fun observeStickyComponents(reservationId: String): Flow<List<StickyComponentEntity>> {
        return stickyComponentDao.observeByReservationId(reservationId)
    }

    override suspend fun findStickyComponent(itemId: Int): StickyComponentEntity? {
        return stickyComponentDao.findStickyComponent(itemId)
    }

    override suspend fun fetchStickyComponents(reservationId: String): List<StickyComponentEntity> {
        return stickyComponentDao.fetchStickyComponents(reservationId)
    }
}
