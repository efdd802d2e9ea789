/*
 * Pairs an amenity with the property data its detail view needs. Other carries only the amenity,
 * while Heating, Cooling and Laundry each also carry the matching reservation model.
 */
package com.soldevik.amenities.models

sealed class AmenityDetail(open val amenity: Amenity) {
    data class Other(override val amenity: Amenity) : AmenityDetail(amenity)
    data class Heating(val heating: com.soldevik.reservation.models.Heating, override val amenity: Amenity) : AmenityDetail(amenity)
    data class Cooling(val cooling: com.soldevik.reservation.models.Cooling, override val amenity: Amenity) : AmenityDetail(amenity)
    data class Laundry(val laundry: com.soldevik.reservation.models.Laundry, override val amenity: Amenity) : AmenityDetail(amenity)
}
