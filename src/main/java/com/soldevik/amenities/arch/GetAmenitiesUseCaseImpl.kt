/*
 * Loads the amenity groups stored locally for one reservation and returns them as domain models.
 * The repository is read once as a snapshot: only the first emission of its flow is taken, each
 * stored group is paired with its categories, and each pair goes through the group mapper. No
 * failure result is built here; only Success is returned.
 */
package com.soldevik.amenities.arch

import com.soldevik.amenities.arch.local.AmenityLocalRepo
import com.soldevik.amenities.models.AmenityGroup
import com.soldevik.amenities.models.AmenityGroupMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseResultUseCase
import com.soldevik.interactor.Result
import com.soldevik.interactor.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

class GetAmenitiesUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val amenityLocalRepo: AmenityLocalRepo,
    private val amenityGroupMapper: AmenityGroupMapper
) : BaseResultUseCase<List<AmenityGroup>, GetAmenitiesUseCase.Params>(), GetAmenitiesUseCase {

    /**
     * A getter, so the io dispatcher is read from appCoroutineDispatchers on each access.
     */
    override val dispatcher: CoroutineDispatcher get() = appCoroutineDispatchers.io

    override suspend fun run(params: GetAmenitiesUseCase.Params): Result<List<AmenityGroup>> {
        // first() suspends until the flow emits, then stops collecting, so later updates are
        // ignored; a flow that completes without emitting makes first() throw
        // NoSuchElementException.
        val groupsWithCategories = amenityLocalRepo
            .observeGroupsByReservationId(reservationId = params.reservationId)
            .first()

        val groups = groupsWithCategories.map { (group, categories) ->
            amenityGroupMapper.toAmenityGroup(group = group, amenities = categories)
        }

        // An empty stored list yields Success with an empty list, not a failure.
        return Success(groups)
    }
}
