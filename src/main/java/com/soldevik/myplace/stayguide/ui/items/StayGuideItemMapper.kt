/*
 * Decides which stay guide items a property shows, and in what order. Wi-Fi and parking appear
 * only when the amenity list holds a matching entry that the display controller reports as having
 * a description. Packages and garbage depend on the property's detail types. Amenities and support
 * are always appended last.
 */
package com.soldevik.myplace.stayguide.ui.items

import com.soldevik.amenities.classification.AmenityDisplayController
import com.soldevik.amenities.models.Amenity
import com.soldevik.enums.DetailType
import com.soldevik.enums.amenity.AmenityType
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.AMENITIES
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.GARBAGE
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.PACKAGES
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.PARKING
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.SUPPORT
import com.soldevik.myplace.stayguide.ui.items.StayGuideItemType.WIFI
import com.soldevik.reservation.models.Property

class StayGuideItemMapper(
    private val amenityDisplayController: AmenityDisplayController,
) {
    /**
     * Create a mapping of [Amenity] and the property details to the [StayGuideItemType]s to show
     */
    fun map(
        amenities: List<Amenity>,
        property: Property,
    ): List<StayGuideItemType> = buildList {
        if (checkIfShouldAddItem(AmenityType.WIFI, amenities, property)) add(WIFI)
        if (checkIfShouldAddItem(AmenityType.PARKING, amenities, property)) add(PARKING)

        val detailTypes = property.details.map { it.type }
        if (detailTypes.contains(DetailType.PACKAGE_INFORMATION)) add(PACKAGES)
        if (detailTypes.contains(DetailType.GARBAGE)) add(GARBAGE)

        // These two are added unconditionally, so the result always has at least two items; with
        // no matching amenities or details it is [AMENITIES, SUPPORT].
        add(AMENITIES)
        add(SUPPORT)
    }

    private fun checkIfShouldAddItem(
        amenityType: AmenityType,
        amenities: List<Amenity>,
        property: Property,
    ): Boolean {
        // Compares the amenity's type string with the enum value, ignoring case, and checks only
        // the first match. A missing amenity returns false without consulting the controller.
        val amenity = amenities
            .firstOrNull { it.type.equals(amenityType.value, ignoreCase = true) }
            ?: return false

        return amenityDisplayController.hasDescription(property, amenity)
    }
}
