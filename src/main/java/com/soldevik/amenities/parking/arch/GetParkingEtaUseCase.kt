/*
 * Declares a result use case that turns a parking address into a ParkingEta.
 */
package com.soldevik.amenities.parking.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.reservation.models.ParkingEta

interface GetParkingEtaUseCase :
    ResultUseCase<ParkingEta, GetParkingEtaUseCase.Params> {

    data class Params(val parkingAddress: String)

    /**
     * The default message embeds reservationId, and a cause must always be supplied.
     */
    data class DistanceApiFailedException(
        val reservationId: String,
        override val message: String = "Failed to retrieve parking distance for reservation: $reservationId",
        override val cause: Throwable
    ) : Exception()
}
