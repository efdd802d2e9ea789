/*
 * Declares the amenity detail query, keyed by amenity type, and its not-found error.
 */
package com.soldevik.amenities.arch

import com.soldevik.amenities.models.AmenityDetail
import com.soldevik.interactor.ResultUseCase

interface GetAmenityDetailsUseCase : ResultUseCase<AmenityDetail, GetAmenityDetailsUseCase.Params> {

    data class Params(
        val amenityType: String
    )

    /**
     * Carries the requested type so callers can tell which lookup failed.
     */
    data class AmenityNotFoundException(val amenityType: String) : Exception(
        "Amenity with type: $amenityType not found in reservation."
    )
}
