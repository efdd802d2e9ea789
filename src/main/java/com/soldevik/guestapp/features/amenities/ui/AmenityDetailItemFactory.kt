/*
 * Picks the mapper that turns one amenity detail into display rows.
 */
package com.soldevik.guestapp.features.amenities.ui

import com.soldevik.amenities.models.AmenityDetail

interface AmenityDetailItemFactory {
    fun create(amenityDetail: AmenityDetail): AmenityDetailItemMapper
}
