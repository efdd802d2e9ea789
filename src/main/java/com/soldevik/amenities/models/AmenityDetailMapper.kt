/*
 * Contract for building an AmenityDetail from a property, a type string and groups, possibly
 * returning null.
 */
package com.soldevik.amenities.models

import com.soldevik.reservation.models.Property

interface AmenityDetailMapper {
    fun mapAmenityDetail(property: Property, amenityType: String, amenityGroups: List<AmenityGroup>): AmenityDetail?
}
