/*
 * Converts a single amenity between its response, domain and database forms. The response and
 * entity conversions copy the same six fields. Writing an entity also needs the reservation id,
 * the owning group's type and the response metadata; from that metadata, mapAmenityData picks the
 * part matching the amenity's type and stores it as a string.
 */
package com.soldevik.amenities.models

import com.soldevik.amenities.arch.remote.AmenityResponse
import com.soldevik.amenities.arch.remote.AmenityResponseMetadata
import com.soldevik.amenities.arch.remote.CoolingResponse
import com.soldevik.amenities.arch.remote.HeatingResponse
import com.soldevik.amenities.arch.remote.LaundryResponse
import com.soldevik.amenities.arch.remote.ParkingResponse
import com.soldevik.amenities.arch.remote.WifiResponse
import com.soldevik.enums.amenity.AmenityType
import com.soldevik.enums.amenity.AmenityTypeMapper
import com.soldevik.guestapp.database.amenities.AmenityEntity
import com.soldevik.serialization.MoshiSerializer

class AmenityMapper internal constructor() {

    fun toAmenity(response: AmenityResponse): Amenity {
        return Amenity(
            weight = response.weight,
            title = response.title,
            subtitle = response.subtitle,
            type = response.type,
            description = response.description,
            available = response.available,
        )
    }

    fun toAmenity(entity: AmenityEntity): Amenity {
        return Amenity(
            weight = entity.weight,
            title = entity.title,
            subtitle = entity.subtitle,
            type = entity.type,
            description = entity.description,
            available = entity.available,
        )
    }

    fun toAmenityEntity(
        reservationId: String,
        groupType: String,
        amenity: Amenity,
        amenityResponseMetadata: AmenityResponseMetadata
    ): AmenityEntity {
        return AmenityEntity(
            reservationId = reservationId,
            weight = amenity.weight,
            title = amenity.title,
            subtitle = amenity.subtitle,
            type = amenity.type,
            groupType = groupType,
            description = amenity.description,
            available = amenity.available,
            data = mapAmenityData(amenity, amenityResponseMetadata)
        )
    }

    @Suppress("kotlin:S1479")
    private fun mapAmenityData(
        amenity: Amenity,
        amenityResponseMetadata: AmenityResponseMetadata
    ): String? {
        // This when has no else branch, so every AmenityType constant must be listed, and a new
        // constant will not compile until it is handled here. UNDEFINED, HOT_WATER and TAP_WATER
        // carry no extra data.
        return when (AmenityTypeMapper.fromValue(amenity.type)) {
            AmenityType.UNDEFINED -> null
            AmenityType.HOT_WATER -> null
            AmenityType.TAP_WATER -> null
            // The phone is stored as the metadata string itself, not JSON-encoded, unlike the
            // other branches that yield data.
            AmenityType.PHONE -> amenityResponseMetadata.phone
            // Structured metadata is written as JSON through a Moshi adapter for its response
            // class, so reading it back needs the same class, for example WifiResponse for a WIFI
            // row.
            AmenityType.WIFI -> {
                val response = amenityResponseMetadata.wifi
                MoshiSerializer.delegate.adapter(WifiResponse::class.java).toJson(response)
            }
            AmenityType.PARKING -> {
                val response = amenityResponseMetadata.parking
                MoshiSerializer.delegate.adapter(ParkingResponse::class.java).toJson(response)
            }
            AmenityType.HEATING -> {
                val response = amenityResponseMetadata.heating
                MoshiSerializer.delegate.adapter(HeatingResponse::class.java).toJson(response)
            }
            AmenityType.COOLING -> {
                val response = amenityResponseMetadata.cooling
                MoshiSerializer.delegate.adapter(CoolingResponse::class.java).toJson(response)
            }
            // All three laundry types store the same whole laundry metadata; the stored JSON is
            // not narrowed to the specific kind.
            AmenityType.DRYER,
            AmenityType.WASHER,
            AmenityType.WASHER_DRYER -> {
                val response = amenityResponseMetadata.laundry
                MoshiSerializer.delegate.adapter(LaundryResponse::class.java).toJson(response)
            }
        }
    }
}
