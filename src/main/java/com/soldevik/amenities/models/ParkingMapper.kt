/*
 * Converts a parking response into the Parking model and keeps its two lists apart: blueground
 * entries map through toBluegroundParking and thirdParty entries through toThirdPartyParking.
 * Nested location, spot, access and level responses each have their own converter, and both kinds
 * of entry share toParkingLocation. Type and size fields go through enum mappers, and all other
 * fields are copied unchanged.
 */
package com.soldevik.amenities.models

import com.soldevik.amenities.arch.remote.BluegroundParkingResponse
import com.soldevik.amenities.arch.remote.ParkingAccessResponse
import com.soldevik.amenities.arch.remote.ParkingLevelResponse
import com.soldevik.amenities.arch.remote.ParkingLocationResponse
import com.soldevik.amenities.arch.remote.ParkingResponse
import com.soldevik.amenities.arch.remote.ParkingSpotResponse
import com.soldevik.amenities.arch.remote.ThirdPartyParkingResponse
import com.soldevik.enums.amenity.parking.ParkingAccessTypeMapper
import com.soldevik.enums.amenity.parking.ParkingLevelTypeMapper
import com.soldevik.enums.amenity.parking.ParkingLocationTypeMapper
import com.soldevik.enums.amenity.parking.ParkingSpotSizeMapper
import com.soldevik.reservation.models.BluegroundParking
import com.soldevik.reservation.models.Parking
import com.soldevik.reservation.models.ParkingAccess
import com.soldevik.reservation.models.ParkingLevel
import com.soldevik.reservation.models.ParkingLocation
import com.soldevik.reservation.models.ParkingSpot
import com.soldevik.reservation.models.ThirdPartyParking

class ParkingMapper {

    /**
     * Both lists keep their order and length, and an empty list in the response gives an empty
     * list.
     */
    fun toParking(response: ParkingResponse): Parking {
        return Parking(
            blueground = response.blueground.map(::toBluegroundParking),
            thirdParty = response.thirdParty.map(::toThirdPartyParking)
        )
    }

    /**
     * Each of the four parts is optional and is converted only when it is non-null, so an entry
     * can come back with any mix of null parts.
     */
    private fun toBluegroundParking(response: BluegroundParkingResponse): BluegroundParking {
        return BluegroundParking(
            location = response.location?.let(::toParkingLocation),
            spot = response.spot?.let(::toParkingSpot),
            access = response.access?.let(::toParkingAccess),
            level = response.level?.let(::toParkingLevel)
        )
    }

    private fun toParkingSpot(response: ParkingSpotResponse): ParkingSpot {
        return ParkingSpot(
            id = response.id,
            size = ParkingSpotSizeMapper.fromValue(response.size),
            guide = response.guide
        )
    }

    /**
     * pin and deviceSerialNumber are passed through as received, and only type goes through a
     * mapper.
     */
    private fun toParkingAccess(response: ParkingAccessResponse): ParkingAccess {
        return ParkingAccess(
            type = ParkingAccessTypeMapper.fromValue(response.type),
            pin = response.pin,
            deviceSerialNumber = response.deviceSerialNumber
        )
    }

    private fun toParkingLevel(response: ParkingLevelResponse): ParkingLevel {
        return ParkingLevel(
            type = ParkingLevelTypeMapper.fromValue(response.type),
            floor = response.floor
        )
    }

    /**
     * The contact fields are copied unchanged, and location is converted only when it is present.
     */
    private fun toThirdPartyParking(response: ThirdPartyParkingResponse): ThirdPartyParking {
        return ThirdPartyParking(
            name = response.name,
            websiteUrl = response.websiteUrl,
            email = response.email,
            phone = response.phone,
            location = response.location?.let(::toParkingLocation)
        )
    }

    /**
     * Blueground and third-party locations both use this converter, so a change here affects both
     * kinds of entry.
     */
    private fun toParkingLocation(response: ParkingLocationResponse): ParkingLocation {
        return ParkingLocation(
            type = ParkingLocationTypeMapper.fromValue(response.type),
            address = response.address
        )
    }
}
