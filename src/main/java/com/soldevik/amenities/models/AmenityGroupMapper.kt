/*
 * Converts amenity groups between the network response, the domain AmenityGroup and a database
 * pair of one group row plus its amenity rows. Each item is handed to AmenityMapper. Reading goes
 * from the response or entities to the domain; writing goes from the domain to entities tagged
 * with a reservation id.
 */
package com.soldevik.amenities.models

import com.soldevik.amenities.arch.remote.AmenityGroupResponse
import com.soldevik.amenities.arch.remote.AmenityResponseMetadata
import com.soldevik.guestapp.database.amenities.AmenityEntity
import com.soldevik.guestapp.database.amenities.AmenityGroupEntity

class AmenityGroupMapper internal constructor(
    private val amenityMapper: AmenityMapper
) {

    fun toAmenityGroup(response: AmenityGroupResponse): AmenityGroup {
        return AmenityGroup(
            weight = response.weight,
            title = response.title,
            type = response.type,
            items = response.items.map(amenityMapper::toAmenity)
        )
    }

    /**
     * The amenities list is mapped as given, not filtered by group, so the caller must pass only
     * the rows that belong to this group.
     */
    fun toAmenityGroup(
        group: AmenityGroupEntity,
        amenities: List<AmenityEntity>
    ): AmenityGroup {
        return AmenityGroup(
            weight = group.weight,
            title = group.title,
            type = group.type,
            items = amenities.map(amenityMapper::toAmenity)
        )
    }

    fun toAmenityGroupEntity(
        reservationId: String,
        amenityGroup: AmenityGroup,
        amenityResponseMetadata: AmenityResponseMetadata
    ): Pair<AmenityGroupEntity, List<AmenityEntity>> {
        val amenityGroupEntity = AmenityGroupEntity(
            reservationId = reservationId,
            weight = amenityGroup.weight,
            title = amenityGroup.title,
            type = amenityGroup.type
        )

        // Each amenity row repeats the reservation id and records the group's type, which ties it
        // back to its group because the group row is returned separately. The metadata is passed
        // through so per-type data can be attached.
        val amenities = amenityGroup.items.map { amenity ->
            amenityMapper.toAmenityEntity(
                reservationId,
                amenityGroup.type,
                amenity,
                amenityResponseMetadata
            )
        }

        return amenityGroupEntity to amenities
    }
}
