/*
 * Implements the listing and description rules by mapping each amenity type string through
 * AmenityTypeMapper and branching on the result. Heating and cooling consult the property's
 * heating or cooling data, and the three laundry types share one check against the property's
 * laundry entries. Other types fall back to fixed answers or to the amenity's own fields. Neither
 * public method keeps state, so calls may come in any order.
 */
package com.soldevik.amenities.classification

import com.soldevik.amenities.models.Amenity
import com.soldevik.enums.amenity.AmenityType
import com.soldevik.enums.amenity.AmenityTypeMapper
import com.soldevik.enums.amenity.LaundryType
import com.soldevik.enums.amenity.toLaundryType
import com.soldevik.reservation.models.Cooling
import com.soldevik.reservation.models.Heating
import com.soldevik.reservation.models.Laundry
import com.soldevik.reservation.models.Property
import com.soldevik.reservation.models.hasGeneralNotes
import com.soldevik.reservation.models.knownTypes
import com.soldevik.reservation.models.knownTypesWithNotes

/**
 * Decides whether the UI should list or navigate or not.
 */
internal class AmenityDisplayControllerImpl : AmenityDisplayController {

    /**
     * Heating with a known type but no notes is listed yet returns false here, since only
     * knownTypesWithNotes or general notes count; laundry types give the same answer as listing.
     */
    override fun hasDescription(
        property: Property,
        amenity: Amenity
    ) = when (val type = AmenityTypeMapper.fromValue(amenity.type)) {
        AmenityType.HEATING -> hasHeatingCustomPage(property.heating)
        AmenityType.COOLING -> hasCoolingCustomPage(property.cooling)
        AmenityType.WIFI -> true
        AmenityType.PHONE -> true
        // Parking opens details only when the amenity is available, whatever its description
        // holds.
        AmenityType.PARKING -> amenity.available
        AmenityType.DRYER, AmenityType.WASHER, AmenityType.WASHER_DRYER -> {
            val laundryType = type.toLaundryType()
            shouldListLaundry(property.laundry, laundryType)
        }
        else -> amenity.description.isNullOrBlank().not()
    }

    private fun hasHeatingCustomPage(heating: Heating?) =
        heating.knownTypesWithNotes.isNotEmpty() || heating.hasGeneralNotes

    private fun hasCoolingCustomPage(cooling: Cooling?) =
        cooling.knownTypesWithNotes.isNotEmpty() || cooling.hasGeneralNotes

    /**
     * Only heating, cooling and laundry types can be hidden; any type that reaches the else branch
     * is always listed.
     */
    override fun shouldListAmenity(property: Property, amenityType: String): Boolean = when (val type = AmenityTypeMapper.fromValue(amenityType)) {
        AmenityType.HEATING -> shouldListHeating(property.heating)
        AmenityType.COOLING -> shouldListCooling(property.cooling)
        AmenityType.DRYER, AmenityType.WASHER, AmenityType.WASHER_DRYER -> {
            val laundryType = type.toLaundryType()
            shouldListLaundry(property.laundry, laundryType)
        }
        else -> true
    }

    private fun shouldListLaundry(laundry: Laundry?, type: LaundryType): Boolean {
        // Matches by LaundryType equality, so a WASHER amenity is listed only if some known
        // laundry entry has the type that WASHER maps to through toLaundryType.
        return laundry.knownTypes.any {
            it.type == type
        }
    }

    private fun shouldListHeating(heating: Heating?): Boolean {
        // Listed when any known heating type exists or general notes are present, even when no
        // type has its own notes.
        return heating.knownTypes.isNotEmpty() || heating.hasGeneralNotes
    }

    private fun shouldListCooling(cooling: Cooling?): Boolean {
        return cooling.knownTypes.isNotEmpty() || cooling.hasGeneralNotes
    }
}
