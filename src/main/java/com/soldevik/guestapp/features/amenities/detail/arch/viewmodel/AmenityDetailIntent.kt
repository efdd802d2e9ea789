/*
 * Intent requesting the details of one amenity, identified by its type string.
 */
package com.soldevik.guestapp.features.amenities.detail.arch.viewmodel

sealed class AmenityDetailIntent {
    data class LoadData(val amenityType: String) : AmenityDetailIntent()
}
