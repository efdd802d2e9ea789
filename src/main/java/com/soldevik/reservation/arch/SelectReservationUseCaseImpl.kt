/*
 * Marks a reservation as the selected one, running on the IO dispatcher. It reads the
 * reservation's current local value once, stores its id and property id as the selection, and then
 * triggers a fetch.
 */
package com.soldevik.reservation.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import com.soldevik.reservation.arch.local.ReservationsLocalRepo
import com.soldevik.reservation.models.propertyId
import com.soldevik.synchronization.Fetcher

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.firstOrNull

class SelectReservationUseCaseImpl @Inject constructor(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val reservationsLocalRepo: ReservationsLocalRepo,
    private val fetcher: Fetcher
) : BaseNoResultUseCase<SelectReservationUseCase.Params>(), SelectReservationUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: SelectReservationUseCase.Params) {
        // Only the first emitted value is read. It is null if the flow completes without emitting.
        val reservation =
            reservationsLocalRepo.observeReservation(params.reservationId).firstOrNull()
        // When no reservation is found, the stored id falls back to "-1" and the property id to an
        // empty string.
        reservationsLocalRepo.storeSelectedReservationInfo(
            selectedReservationId = reservation?.id ?: "-1",
            selectedPropertyId = reservation?.propertyId ?: ""
        )
        fetcher.fetch()
    }
}
