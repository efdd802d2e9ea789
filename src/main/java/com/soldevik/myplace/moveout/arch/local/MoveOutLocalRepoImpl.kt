/*
 * Delegates both operations straight to MoveOutDao without transforming anything. Insert behaviour
 * and the values the observe flow emits are therefore entirely the DAO's.
 */
package com.soldevik.myplace.moveout.arch.local

import com.soldevik.guestapp.database.moveout.MoveOutDao
import com.soldevik.guestapp.database.moveout.MoveOutEntity
import kotlinx.coroutines.flow.Flow

class MoveOutLocalRepoImpl(
    private val moveOutDao: MoveOutDao
) : MoveOutLocalRepo {
    override suspend fun insert(moveOutEntities: List<MoveOutEntity>) {
        moveOutDao.insert(moveOutEntities)
    }

    override fun observeByReservationId(reservationId: String): Flow<MoveOutEntity?> =
        moveOutDao.observeByReservationId(reservationId)
}
