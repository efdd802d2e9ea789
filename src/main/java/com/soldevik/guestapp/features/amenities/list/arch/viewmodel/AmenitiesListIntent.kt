/*
 * Intents the amenities list view model accepts: load the list data, or select one Amenity.
 */
package com.soldevik.guestapp.features.amenities.list.arch.viewmodel

import com.soldevik.amenities.models.Amenity

sealed class AmenitiesListIntent {
    data object LoadData : AmenitiesListIntent()
    data class SelectAmenity(val amenity: Amenity) : AmenitiesListIntent()
}
