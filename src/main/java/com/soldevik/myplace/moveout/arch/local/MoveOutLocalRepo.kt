/*
 * Local storage contract for move-out entities: bulk insert, plus a per-reservation flow that may
 * emit null.
 */
package com.soldevik.myplace.moveout.arch.local

import com.soldevik.guestapp.database.moveout.MoveOutEntity
import kotlinx.coroutines.flow.Flow

interface MoveOutLocalRepo {
    suspend fun insert(moveOutEntities: List<MoveOutEntity>)

    fun observeByReservationId(reservationId: String): Flow<MoveOutEntity?>
}
