/*
 * Builds the detail for one amenity type by pairing the first matching amenity across all groups
 * with the property's own data for that category. Each branch returns null when either part is
 * missing, so null means there is nothing to show.
 */
package com.soldevik.amenities.models

import com.soldevik.enums.amenity.AmenityType
import com.soldevik.enums.amenity.AmenityTypeMapper
import com.soldevik.enums.amenity.toLaundryType
import com.soldevik.reservation.models.Property
import com.soldevik.reservation.models.knownTypes

class AmenityDetailMapperImpl : AmenityDetailMapper {

    override fun mapAmenityDetail(
        property: Property,
        amenityType: String,
        amenityGroups: List<AmenityGroup>
    ): AmenityDetail? {
        // Heating, cooling and the three laundry types get typed branches; every other type goes
        // to mapOther, which compares the raw string instead of the resolved enum.
        return when (val type = AmenityTypeMapper.fromValue(amenityType)) {
            AmenityType.HEATING -> mapHeating(property, amenityGroups)
            AmenityType.DRYER,
            AmenityType.WASHER,
            AmenityType.WASHER_DRYER -> mapLaundry(property, type, amenityGroups)
            AmenityType.COOLING -> mapCooling(property, amenityGroups)
            else -> mapOther(amenityType, amenityGroups)
        }
    }

    private fun mapHeating(
        property: Property,
        amenityGroups: List<AmenityGroup>
    ): AmenityDetail.Heating? {
        // Groups are flattened in order, so when several groups hold a heating item, the one in
        // the earliest group wins.
        val amenity = amenityGroups
            .flatMap { it.items }
            .firstOrNull { AmenityTypeMapper.fromValue(it.type) == AmenityType.HEATING }
            ?: return null
        val heatingDetail = property.heating ?: return null
        return AmenityDetail.Heating(
            heating = heatingDetail,
            amenity = amenity
        )
    }

    private fun mapCooling(
        property: Property,
        amenityGroups: List<AmenityGroup>
    ): AmenityDetail.Cooling? {
        val amenity = amenityGroups
            .flatMap { it.items }
            .firstOrNull { AmenityTypeMapper.fromValue(it.type) == AmenityType.COOLING }
            ?: return null
        val coolingDetail = property.cooling ?: return null
        return AmenityDetail.Cooling(
            cooling = coolingDetail,
            amenity = amenity
        )
    }

    private fun mapLaundry(
        property: Property,
        amenityType: AmenityType,
        amenityGroups: List<AmenityGroup>
    ): AmenityDetail.Laundry? {
        val amenity = amenityGroups
            .flatMap { it.items }
            .firstOrNull { AmenityTypeMapper.fromValue(it.type) == amenityType }
            ?: return null
        val laundryDetail = property.laundry ?: return null
        val laundryType = amenityType.toLaundryType()
        // Only laundry entries whose type equals the converted amenity type are kept. If none
        // match, the whole detail is dropped rather than shown empty; otherwise the copy carries
        // just those entries.
        val laundry = laundryDetail.knownTypes
            .filter { it.type == laundryType }
            .takeIf { it.isNotEmpty() }
            ?: return null
        return AmenityDetail.Laundry(
            laundry = laundryDetail.copy(items = laundry),
            amenity = amenity
        )
    }

    private fun mapOther(
        amenityType: String,
        amenityGroups: List<AmenityGroup>
    ): AmenityDetail.Other? {
        val amenity = amenityGroups
            .flatMap { it.items }
            .firstOrNull { it.type.equals(amenityType, true) }
            ?: return null
        return AmenityDetail.Other(amenity)
    }

}
