/*
 * Declares the save command for fetched amenities, taking a reservation id, response metadata and
 * group responses, with no result.
 */
package com.soldevik.amenities.arch

import com.soldevik.amenities.arch.remote.AmenityGroupResponse
import com.soldevik.amenities.arch.remote.AmenityResponseMetadata
import com.soldevik.interactor.NoResultUseCase

interface SaveAmenitiesUseCase : NoResultUseCase<SaveAmenitiesUseCase.Params> {

    /**
     * Holds remote response types, so callers pass data before any mapping to domain models.
     */
    data class Params(
        val reservationId: String,
        val amenityResponseMetadata: AmenityResponseMetadata,
        val amenityGroups: List<AmenityGroupResponse>
    )
}
