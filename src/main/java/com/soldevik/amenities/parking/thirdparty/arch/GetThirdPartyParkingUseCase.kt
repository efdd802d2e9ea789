/*
 * Declares the contract for finding one third-party parking entry by name, with its input type and
 * the error returned when no entry matches.
 */
package com.soldevik.amenities.parking.thirdparty.arch

import com.soldevik.interactor.ResultUseCase
import com.soldevik.reservation.models.ThirdPartyParking

/**
 * Fetches the [ThirdPartyParking] data for a specific parking facility.
 */
interface GetThirdPartyParkingUseCase :
    ResultUseCase<ThirdPartyParking, GetThirdPartyParkingUseCase.Params> {

    data class Params(val parkingName: String)

    /**
     * Carries the reservation id, not the parking name, so the message shows which reservation
     * lacked a match.
     */
    data class ThirdPartyParkingNotFoundException(val reservationId: String) :
        Exception("Third party parking not found in reservation with id: $reservationId.")
}
