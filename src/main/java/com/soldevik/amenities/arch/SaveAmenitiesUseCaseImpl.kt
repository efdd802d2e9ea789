/*
 * Replaces the stored amenity groups for one reservation on the IO dispatcher. First it deletes
 * every row for the reservation ID. Then each incoming group is mapped to a domain group,
 * converted into a group entity paired with its amenity entities using the response metadata, and
 * inserted through the local repo.
 */
package com.soldevik.amenities.arch

import com.soldevik.amenities.arch.local.AmenityLocalRepo
import com.soldevik.amenities.models.AmenityGroupMapper
import com.soldevik.interactor.AppCoroutineDispatchers
import com.soldevik.interactor.BaseNoResultUseCase
import kotlinx.coroutines.CoroutineDispatcher

class SaveAmenitiesUseCaseImpl(
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val amenityLocalRepo: AmenityLocalRepo,
    private val amenityGroupMapper: AmenityGroupMapper,
) : BaseNoResultUseCase<SaveAmenitiesUseCase.Params>(),
    SaveAmenitiesUseCase {
    override val dispatcher: CoroutineDispatcher
        get() = appCoroutineDispatchers.io

    override suspend fun run(params: SaveAmenitiesUseCase.Params) {
        // The delete must come first, so groups missing from params are removed. Running it after
        // the inserts would wipe the new rows.
        amenityLocalRepo.deleteAll(params.reservationId)

        params.amenityGroups
            .map { amenityGroupMapper.toAmenityGroup(it) }
            .forEach {
                val entities = amenityGroupMapper.toAmenityGroupEntity(
                    params.reservationId,
                    it,
                    params.amenityResponseMetadata,
                )
                // The mapper returns a pair: first is the group entity and second is its amenity
                // list.
                amenityLocalRepo.insert(entities.first, entities.second)
            }
    }
}
