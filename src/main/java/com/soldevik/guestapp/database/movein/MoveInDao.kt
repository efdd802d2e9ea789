/*
 * Move-in access: observe by reservation as a nullable Flow, and suspend insert.
 */
package com.soldevik.guestapp.database.movein

import kotlinx.coroutines.flow.Flow

interface MoveInDao {

    fun observeByReservationId(reservationId: String): Flow<MoveInWithPhotosEntity?>

    suspend fun insert(entity: MoveInEntity)
}
