/*
 * Holds the amenity items the amenities list screen shows.
 */
package com.soldevik.guestapp.features.amenities.list.arch.viewmodel

import com.soldevik.guestapp.features.amenities.list.ui.items.AmenityItem

data class AmenitiesListState(
    val amenityItems: List<AmenityItem>
)
