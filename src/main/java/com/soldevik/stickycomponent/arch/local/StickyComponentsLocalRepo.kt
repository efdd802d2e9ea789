/*
 * Defines local storage for sticky components: inserting one, setting its visibility or finding it
 * by item id, and reading all of a reservation's components once or as a flow.
 */
package com.soldevik.stickycomponent.arch.local

import com.soldevik.guestapp.database.sticky.StickyComponentEntity
import kotlinx.coroutines.flow.Flow

interface StickyComponentsLocalRepo {
    suspend fun insert(stickyComponent: StickyComponentEntity)
    suspend fun updateStickyComponentVisibility(itemId: Int, isVisible: Boolean)
    fun observeStickyComponents(reservationId: String): Flow<List<StickyComponentEntity>>
    suspend fun findStickyComponent(itemId: Int): StickyComponentEntity?
    suspend fun fetchStickyComponents(reservationId: String): List<StickyComponentEntity>
}
