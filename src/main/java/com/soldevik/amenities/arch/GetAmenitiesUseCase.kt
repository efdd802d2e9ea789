/*
 * Declares the amenities query contract, taking a reservation id and yielding amenity groups.
 */
package com.soldevik.amenities.arch

import com.soldevik.amenities.models.AmenityGroup
import com.soldevik.interactor.ResultUseCase

interface GetAmenitiesUseCase : ResultUseCase<List<AmenityGroup>, GetAmenitiesUseCase.Params> {

    data class Params(
        val reservationId: String
    )
}
