/*
 * Refreshes the stored reservations from the remote repository, gated by an in-memory rate limiter
 * keyed on Unit. The run method holds a mutex, may purge the limiter, and returns early while the
 * limiter is not stale. Otherwise it fetches, and a non-null successful response goes through
 * saveData, which saves reservations, prunes absent ones, then writes amenities and properties.
 * Failure paths only log, and the limiter stays untouched.
 */
package com.soldevik.reservation.arch

import com.soldevik.amenities.arch.SaveAmenitiesUseCase
import com.soldevik.amenities.arch.remote.AmenityResponseMetadata
import com.soldevik.httpclient.ApiResult
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.logger.Logger
import com.soldevik.reservation.arch.local.PropertyLocalRepo
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.reservation.arch.remote.ReservationResponse
import com.soldevik.reservation.arch.remote.ReservationsRemoteRepo
import com.soldevik.reservation.models.PropertyMapper
import com.soldevik.reservation.models.Reservation
import com.soldevik.reservation.models.ReservationMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class FetchReservationsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val reservationsRemoteRepo: ReservationsRemoteRepo,
    private val reservationsLocalRepo: ReservationsLocalRepo,
    private val propertyLocalRepo: PropertyLocalRepo,
    private val reservationMapper: ReservationMapper,
    private val propertyMapper: PropertyMapper,
    private val saveAmenitiesUseCase: SaveAmenitiesUseCase,
    private val fetchReservationsInMemoryRateLimiter: FetchReservationsInMemoryRateLimiter,
    private val logger: Logger
) : BaseNoResultUseCase<FetchReservationsUseCase.Params>(), FetchReservationsUseCase {

    private val tag = javaClass.simpleName

    /**
     * Serializes whole runs, so two concurrent callers cannot both pass the staleness check and
     * fetch twice.
     */
    private val mutex = Mutex()

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    /**
     * Because nothing here throws for API failures, callers learn of a failed fetch only through
     * the log, never through the result.
     */
    override suspend fun run(params: FetchReservationsUseCase.Params) {
        mutex.withLock {
            if (params.forceRefresh) {
                // Runs before the isStale check so a forced refresh is judged against the purged
                // limiter.
                fetchReservationsInMemoryRateLimiter.purge(Unit)
            }

            // A non-stale limiter ends the run with no network call and no local writes.
            if (!fetchReservationsInMemoryRateLimiter.isStale(Unit)) {
                return
            }

            when (val reservationsResult = reservationsRemoteRepo.fetch()) {
                is ApiResult.ApiSuccess -> {
                    val data = reservationsResult.data
                    if (data != null) {
                        saveData(data)
                        // Touching only after saveData completes means null data, API errors,
                        // network errors or a throwing save leave the limiter stale, so the next
                        // call fetches again.
                        fetchReservationsInMemoryRateLimiter.touch(Unit)
                    } else {
                        logger.warning(
                            tag = tag,
                            message = "Failed to fetch reservations. " +
                                    "Reason: API returned null reservations"
                        )
                    }
                }
                is ApiResult.ApiError -> {
                    logger.warning(
                        tag = tag,
                        message = "Failed to fetch reservations. " +
                                "Reason: ${reservationsResult.code} " +
                                "-> ${reservationsResult.errors}"
                    )
                }
                // Nothing is logged for network errors
                is ApiResult.NetworkError -> {}
                is ApiResult.UnknownError -> {
                    logger.warning(
                        tag = tag,
                        message = "Failed to fetch reservations. " +
                                "Reason: ${reservationsResult.error}"
                    )
                }
            }
        }
    }

    /**
     * Steps run in this order: reservations are saved before pruning, and amenities and properties
     * are written afterwards for the same response.
     */
    private suspend fun saveData(response: List<ReservationResponse>) {
        val reservations = response.map(reservationMapper::toReservation)

        // Update reservations list
        reservationsLocalRepo.save(reservations)

        // Delete previous reservations not in current response
        val reservationIds = reservations.map(Reservation::id)
        // Uses the ids of the just-mapped response, so any stored reservation missing from this
        // fetch is removed.
        reservationsLocalRepo.deleteReservationsNotIn(reservationIds)

        // Update amenities
        saveAmenities(response)

        // Update properties
        saveProperties(reservations)
    }

    /**
     * Builds amenity metadata from the raw response's property flags, since the mapped Reservation
     * is not used here.
     */
    private suspend fun saveAmenities(
        response: List<ReservationResponse>
    ) {
        response.forEach { reservation ->
            val metadata = AmenityResponseMetadata(
                wifi = reservation.property.wifi,
                heating = reservation.property.heating,
                cooling = reservation.property.cooling,
                laundry = reservation.property.laundry,
                parking = reservation.property.parking,
                phone = reservation.property.phone
            )

            val params = SaveAmenitiesUseCase.Params(
                reservationId = reservation.id,
                amenityResponseMetadata = metadata,
                amenityGroups = reservation.property.amenities
            )

            // Each reservation's amenities are saved one after another, keyed by the reservation
            // id.
            saveAmenitiesUseCase(params)
        }
    }

    private suspend fun saveProperties(
        reservations: List<Reservation>
    ) {
        // Maps each reservation's property into its entities and saves them one reservation at a
        // time, in response order.
        reservations.forEach { reservation ->
            val result = reservation.property.let(propertyMapper::toPropertyEntities)
            propertyLocalRepo.save(
                property = result.property,
                propertyDetails = result.propertyDetails,
                addressComponents = result.addressComponents,
                propertyPhotos = result.propertyPhotos
            )
        }
    }
}
