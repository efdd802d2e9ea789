/*
 * Turns a property's amenities into the amenities section of My Place. The display controller
 * decides for each amenity whether it is shown. Each amenity that passes becomes a generic row
 * whose icon is looked up from its type.
 */
package com.soldevik.myplace.ui.items

import com.soldevik.amenities.classification.AmenityDisplayController
import com.soldevik.amenities.models.Amenity
import com.soldevik.amenities.ui.resources
import com.soldevik.enums.amenity.AmenityTypeMapper
import com.soldevik.reservation.models.Property

class AmenitySectionItemMapper(
    private val amenityDisplayController: AmenityDisplayController,
) {

    fun map(
        property: Property,
        amenities: List<Amenity>,
    ): MyPlaceItem.AmenitiesItem {
        return MyPlaceItem.AmenitiesItem(
            items = mapItems(
                property = property,
                amenities = amenities,
            ),
        )
    }

    /**
     * Input order is kept, so an empty list, or one where no amenity passes, gives a section with
     * no items rather than null.
     */
    private fun mapItems(
        property: Property,
        amenities: List<Amenity>,
    ): List<AmenitySectionItem> {
        return amenities
            .filter { amenity ->
                val hasDescription = amenityDisplayController.hasDescription(
                    property = property,
                    amenity = amenity,
                )
                val shouldListAmenity = amenityDisplayController.shouldListAmenity(
                    property = property,
                    amenityType = amenity.type,
                )
                // An amenity appears only if it both has a description for this property and is
                // allowed to be listed for its type.
                hasDescription && shouldListAmenity
            }
            .map { amenity ->
                AmenitySectionItem.GenericAmenitySectionItem(
                    icon = AmenityTypeMapper.fromValue(amenity.type).resources.icon,
                    title = amenity.title,
                    type = amenity.type,
                )
            }
    }
}
