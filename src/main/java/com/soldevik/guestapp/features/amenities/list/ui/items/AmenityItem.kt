/*
 * Closed set of row kinds for the amenities list, so a when over them can cover each kind.
 */
package com.soldevik.guestapp.features.amenities.list.ui.items

import com.soldevik.amenities.models.Amenity

sealed class AmenityItem {

    /**
     * The mapper always sets these two flags opposite.
     */
    data class GroupAmenityItem(
        val isFirstGroupItem: Boolean,
        val showTopDivider: Boolean,
        val title: String
    ) : AmenityItem()

    data class NotAvailableAmenityItem(
        val amenity: Amenity
    ) : AmenityItem()

    data class GenericAmenityItem(
        val amenity: Amenity,
        val hasCustomPage: Boolean
    ) : AmenityItem()
}
