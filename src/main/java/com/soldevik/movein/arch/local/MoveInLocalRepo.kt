/*
 * Declares the local persistence contract for a move-in and its photos, keyed by reservation id.
 */
package com.soldevik.movein.arch.local

import com.soldevik.guestapp.database.movein.MoveInWithPhotosEntity
import kotlinx.coroutines.flow.Flow

/**
 * Local data source contract for move-in persistence.
 */
interface MoveInLocalRepo {
    suspend fun saveMoveIn(entity: MoveInWithPhotosEntity)
    /**
     * The element type is nullable, so collectors must handle null emissions.
     */
    fun observeByReservationId(reservationId: String): Flow<MoveInWithPhotosEntity?>
    suspend fun deletePhotos(reservationId: String)
    suspend fun deleteByReservationIdExcludingFiles(
        reservationId: String,
        filenamesToExclude: List<String>
    )
}
