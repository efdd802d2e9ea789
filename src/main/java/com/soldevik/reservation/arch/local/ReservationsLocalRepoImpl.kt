/*
 * Keeps reservations in local storage and assembles each full reservation from several local
 * sources. A reservation flow joins the stored reservation row with its amenities, then switches
 * to the property-details flow for that row's property and maps all three into a Reservation. The
 * selected reservation is tracked as a cached ID, and its flow re-targets whenever that ID
 * changes. Saves and deletes go straight to the DAO, one row per reservation.
 */
package com.soldevik.reservation.arch.local

import com.soldevik.amenities.arch.local.AmenityLocalRepo
import com.soldevik.guestapp.core.platform.cache.Cache
import com.soldevik.guestapp.core.platform.cache.Key
import com.soldevik.guestapp.core.platform.cache.asFlow
import com.soldevik.guestapp.database.amenities.AmenityEntity
import com.soldevik.guestapp.database.reservation.ReservationDao
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.ReservationMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ReservationsLocalRepoImpl(
    private val reservationDao: ReservationDao,
    private val propertyLocalRepo: PropertyLocalRepo,
    private val amenitiesLocalRepo: AmenityLocalRepo,
    private val reservationMapper: ReservationMapper,
    private val cache: Cache
) : ReservationsLocalRepo {

    override fun observeSelectedReservationId(): Flow<String> {
        // UNKNOWN_RESERVATION_ID is passed as the fallback value, and nulls are filtered out so
        // downstream only ever sees a String.
        return cache.asFlow(Key.SelectedReservationID, String::class, UNKNOWN_RESERVATION_ID).filterNotNull()
    }

    override suspend fun getReservations(): List<Reservation> {
        // Takes one snapshot of the rows, then awaits each assembled reservation in turn; rows
        // whose reservation or property details are missing yield null and are dropped.
        return reservationDao.observeAll().first().mapNotNull { entity -> observeReservation(entity.id).first() }
    }

    override fun observeReservation(reservationId: String): Flow<Reservation?> {
        // A new reservation or amenity emission cancels the previous property-details subscription
        // through flatMapLatest, so only the latest pairing is mapped.
        return reservationDao.observe(reservationId)
            .combine(observeAllAmenities(reservationId)) { reservationEntity, amenitiesEntity ->
                reservationEntity to amenitiesEntity
            }
            .flatMapLatest { (reservationEntity, amenitiesEntity) ->
                if (reservationEntity == null) return@flatMapLatest flowOf(null)

                // If the property has no details the result is null, even though the reservation
                // row exists.
                propertyLocalRepo.observePropertyWithDetails(reservationEntity.propertyId).map { entities ->
                    entities?.let {
                        reservationMapper.toReservation(reservationEntity, it, amenitiesEntity)
                    }
                }
            }
    }

    override fun observeSelectedReservation(): Flow<Reservation?> {
        return observeSelectedReservationId().flatMapLatest { observeReservation(it) }
    }

    override suspend fun save(reservation: Reservation) {
        reservationMapper.toReservationEntity(reservation).let {
            reservationDao.insert(it)
        }
    }

    override suspend fun save(reservations: List<Reservation>) {
        reservations.forEach { save(it) }
    }

    override suspend fun deleteAll() {
        reservationDao.deleteAll()
    }

    override suspend fun deleteReservationsNotIn(reservationIds: List<String>) {
        reservationDao.deleteReservationsNotIn(reservationIds)
    }

    override fun storeSelectedReservationInfo(selectedReservationId: String, selectedPropertyId: String) {
        cache.add(Key.SelectedPropertyID, selectedPropertyId)
        cache.add(Key.SelectedReservationID, selectedReservationId)
    }

    private fun observeAllAmenities(reservationId: String): Flow<List<AmenityEntity>> {
        // Group keys are discarded, and all amenity groups become one flat list.
        return amenitiesLocalRepo.observeGroupsByReservationId(reservationId).map { it.values.flatten() }
    }

    companion object {
        const val UNKNOWN_RESERVATION_ID = "-1"
        const val UNKNOWN_PROPERTY_ID = ""
    }
}
