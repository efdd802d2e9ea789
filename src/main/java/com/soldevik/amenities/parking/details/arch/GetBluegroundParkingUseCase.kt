/*
 * Declares the contract for finding one Blueground parking by its id as a Result, plus the
 * exception used when none matches.
 */
package com.soldevik.amenities.parking.details.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.reservation.models.BluegroundParking

interface GetBluegroundParkingUseCase : ResultUseCase<BluegroundParking, GetBluegroundParkingUseCase.Params> {
    data class Params(val parkingId: String)
    /**
     * Holds the reservation id, not the parking id that was searched.
     */
    data class BluegroundParkingNotFoundException(val reservationId: String) : Exception("Parking not found in reservation with id: $reservationId.")
}
