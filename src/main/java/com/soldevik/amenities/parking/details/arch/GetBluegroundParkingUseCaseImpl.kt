/*
 * Finds one Blueground parking by loading the current reservation and searching its property's
 * parking list, exposing the io dispatcher for the work. A reservation failure is passed through
 * unchanged; no match becomes a not-found failure.
 */
package com.soldevik.amenities.parking.details.arch

import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import com.soldevik.reservation.models.BluegroundParking
import kotlinx.coroutines.CoroutineDispatcher

class GetBluegroundParkingUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase
) : BaseResultUseCase<BluegroundParking, GetBluegroundParkingUseCase.Params>(),
    GetBluegroundParkingUseCase {

    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetBluegroundParkingUseCase.Params): Result<BluegroundParking> {
        val reservationResult = getReservationUseCase(Unit)
        // Returning early means getOrThrow below only runs on a successful result.
        if (reservationResult is Failure) return reservationResult.conformToResultType()

        val reservation = reservationResult.getOrThrow()
        // A null parking or blueground list counts as no match; with duplicate ids, find returns
        // the first one.
        val parking = reservation.property.parking?.blueground?.find { it.parkingId == params.parkingId }
        return if (parking != null) {
            Success(parking)
        } else {
            // Reports the reservation id, so the message names where the search ran.
            Failure(GetBluegroundParkingUseCase.BluegroundParkingNotFoundException(reservation.id))
        }
    }
}
