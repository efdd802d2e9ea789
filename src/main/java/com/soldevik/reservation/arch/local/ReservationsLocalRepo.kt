/*
 * Declares the local store for reservations: bulk and single saves, a one-shot read, observed
 * reads, deletion, and a remembered selection of one reservation together with its property.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.reservation.models.Reservation
import kotlinx.coroutines.flow.Flow

interface ReservationsLocalRepo {

    suspend fun save(reservations: List<Reservation>)

    suspend fun getReservations(): List<Reservation>

    suspend fun save(reservation: Reservation)

    fun observeReservation(reservationId: String): Flow<Reservation?>

    suspend fun deleteAll()

    suspend fun deleteReservationsNotIn(reservationIds: List<String>)

    /**
     * Unlike the saves this is not suspending, and it takes both ids in one call.
     */
    fun storeSelectedReservationInfo(selectedReservationId: String, selectedPropertyId: String)

    fun observeSelectedReservationId(): Flow<String?>

    fun observeSelectedReservation(): Flow<Reservation?>
}
