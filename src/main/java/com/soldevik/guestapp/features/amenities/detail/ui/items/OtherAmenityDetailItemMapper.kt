/*
 * Turns an amenity's description into exactly one untitled detail item.
 */
package com.soldevik.guestapp.features.amenities.detail.ui.items

import com.soldevik.amenities.models.Amenity
import com.soldevik.core.platform.resources.TextResource
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItem
import com.soldevik.guestapp.features.amenities.ui.AmenityDetailItemMapper

data class OtherAmenityDetailItemMapper(
    private val amenity: Amenity,
) : AmenityDetailItemMapper {
    override fun mapToItems(): List<AmenityDetailItem> = buildList {
        // A null description still yields an item, with empty text, so the list is never empty.
        val markdown = amenity.description ?: ""
        add(
            AmenityDetailItem(null, TextResource.fromText(markdown), null),
        )
    }
}
