/*
 * Flattens a property's amenity groups into list rows. Groups and the amenities in each are sorted
 * by weight, amenities the display controller rejects are dropped, and each remaining amenity
 * becomes a row whose kind follows its availability.
 */
package com.soldevik.guestapp.features.amenities.list.ui.items

import com.soldevik.amenities.classification.AmenityDisplayController
import com.soldevik.amenities.models.Amenity
import com.soldevik.amenities.models.AmenityGroup
import com.soldevik.collections.addIfNotEmpty
import com.soldevik.reservation.models.Property
import javax.inject.Inject

class AmenityItemMapper @Inject constructor(
    private val amenityDisplayController: AmenityDisplayController
) {

    fun map(property: Property, amenityGroups: List<AmenityGroup>): List<AmenityItem> {
        return buildList {
            // The index counts groups before filtering. With weights 2 and 1, the weight-1 group
            // gets index 0 and is the only first header; if it lists nothing, the next shown
            // header still gets a top divider.
            amenityGroups
                .sortedBy { it.weight }
                .forEachIndexed { index, amenityGroup ->
                    val groupItem = AmenityItem.GroupAmenityItem(
                        isFirstGroupItem = index == 0,
                        showTopDivider = index != 0,
                        title = amenityGroup.title
                    )

                    // Filtering runs before sorting, so hidden amenities never take part in the
                    // order.
                    val amenityItems = amenityGroup.items
                        .filter { amenityDisplayController.shouldListAmenity(property, it.type) }
                        .sortedBy { it.weight }
                        .map { mapAmenityItem(property, it) }

                    // The group header is only put in front of a group that has listed amenities
                    addAll(
                        amenityItems.addIfNotEmpty(item = groupItem)
                    )
                }
        }
    }

    private fun mapAmenityItem(property: Property, amenity: Amenity): AmenityItem {
        return when {
            // Only available amenities ask the controller whether they have a description, which
            // sets hasCustomPage.
            amenity.available -> mapGenericAmenityItem(property, amenity)
            else -> mapNotAvailableAmenityItem(amenity)
        }
    }

    private fun mapGenericAmenityItem(
        property: Property,
        amenity: Amenity
    ) = AmenityItem.GenericAmenityItem(
        amenity = amenity,
        hasCustomPage = amenityDisplayController.hasDescription(property, amenity)
    )

    private fun mapNotAvailableAmenityItem(amenity: Amenity) = AmenityItem.NotAvailableAmenityItem(
        amenity = amenity
    )
}
