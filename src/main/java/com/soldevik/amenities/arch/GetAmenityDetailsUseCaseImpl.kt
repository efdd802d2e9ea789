/*
 * Resolves the detail of one amenity type for the current reservation. The reservation comes from
 * GetReservationUseCase, not from Params, so this use case depends on that lookup succeeding
 * first. The reservation's id drives a one-time read of the locally stored groups, which are
 * mapped to domain groups exactly as GetAmenitiesUseCaseImpl does. The detail mapper then searches
 * those groups, together with the reservation's property, for the requested type; a null answer
 * becomes AmenityNotFoundException.
 */
package com.soldevik.amenities.arch

import com.soldevik.amenities.arch.local.AmenityLocalRepo
import com.soldevik.amenities.models.AmenityDetail
import com.soldevik.amenities.models.AmenityDetailMapper
import com.soldevik.amenities.models.AmenityGroupMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Failure
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import com.soldevik.interactor.conformToResultType
import com.soldevik.reservation.arch.GetReservationUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetAmenityDetailsUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val getReservationUseCase: GetReservationUseCase,
    private val amenityLocalRepo: AmenityLocalRepo,
    private val amenityGroupMapper: AmenityGroupMapper,
    private val amenityDetailMapper: AmenityDetailMapper
) : BaseResultUseCase<AmenityDetail, GetAmenityDetailsUseCase.Params>(), GetAmenityDetailsUseCase {

    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetAmenityDetailsUseCase.Params): Result<AmenityDetail> {
        // Invoked with Unit because the reservation lookup takes no parameters.
        val reservationResult = getReservationUseCase(Unit)

        // Returning early here means getOrThrow below runs only when the lookup did not fail.
        if (reservationResult is Failure) return reservationResult.conformToResultType()
        val reservation = reservationResult.getOrThrow()

        // Only the first emission is used, so this is a snapshot of the stored groups at call
        // time.
        val groupsWithCategories = amenityLocalRepo
            .observeGroupsByReservationId(reservationId = reservation.id)
            .first()

        val groups = groupsWithCategories.map { (group, categories) ->
            amenityGroupMapper.toAmenityGroup(group = group, amenities = categories)
        }

        val amenityDetail = amenityDetailMapper.mapAmenityDetail(
            property = reservation.property,
            amenityType = params.amenityType,
            amenityGroups = groups
        )

        // A null detail is turned into a Failure carrying the requested type instead of being
        // returned as a value.
        return if (amenityDetail != null) {
            Success(amenityDetail)
        } else {
            Failure(GetAmenityDetailsUseCase.AmenityNotFoundException(params.amenityType))
        }
    }
}
