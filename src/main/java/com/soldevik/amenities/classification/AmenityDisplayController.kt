/*
 * Contract for deciding, per property, whether an amenity type is listed and whether an amenity
 * opens a description.
 */
package com.soldevik.amenities.classification

import com.soldevik.amenities.models.Amenity
import com.soldevik.reservation.models.Property

interface AmenityDisplayController {
    fun shouldListAmenity(property: Property, amenityType: String): Boolean
    fun hasDescription(property: Property, amenity: Amenity): Boolean
}
