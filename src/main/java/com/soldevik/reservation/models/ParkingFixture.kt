/*
 * Test builders for the parking model tree, each taking every constructor field as a named
 * parameter with a placeholder default. The Blueground and third-party builders use the location,
 * spot, access and level builders as defaults, so one call yields a fully populated graph. A
 * caller overrides only the fields a test cares about.
 */
package com.soldevik.reservation.models

import com.soldevik.enums.amenity.parking.ParkingAccessType
import com.soldevik.enums.amenity.parking.ParkingLevelType
import com.soldevik.enums.amenity.parking.ParkingLocationType
import com.soldevik.enums.amenity.parking.ParkingSpotSize

/**
 * Both lists default to empty, which ParkingJsonAdapter accepts since it rejects only missing or
 * null lists.
 */
fun createParking(
    blueground: List<BluegroundParking> = emptyList(),
    thirdParty: List<ThirdPartyParking> = emptyList(),
): Parking = Parking(
    blueground = blueground,
    thirdParty = thirdParty,
)

/**
 * Default arguments are evaluated on each call, so every call gets fresh nested objects; passing
 * null models a parking entry without that section.
 */
fun createBluegroundParking(
    location: ParkingLocation? = createParkingLocation(),
    spot: ParkingSpot? = createParkingSpot(),
    access: ParkingAccess? = createParkingAccess(),
    level: ParkingLevel? = createParkingLevel(),
): BluegroundParking = BluegroundParking(
    location = location,
    spot = spot,
    access = access,
    level = level,
)

fun createParkingSpot(
    id: String? = "id",
    size: ParkingSpotSize = ParkingSpotSize.US_COMPACT_EUROPEAN,
    guide: String? = "guide",
): ParkingSpot = ParkingSpot(
    id = id,
    size = size,
    guide = guide,
)

fun createParkingAccess(
    type: ParkingAccessType = ParkingAccessType.CLICKER,
    pin: String? = "pin",
    deviceSerialNumber: String? = "deviceSerialNumber",
): ParkingAccess = ParkingAccess(
    type = type,
    pin = pin,
    deviceSerialNumber = deviceSerialNumber,
)

fun createParkingLevel(
    type: ParkingLevelType = ParkingLevelType.GROUND_LEVEL_COVERED,
    floor: String? = "floor",
): ParkingLevel = ParkingLevel(
    type = type,
    floor = floor,
)

fun createThirdPartyParking(
    name: String = "name",
    websiteUrl: String? = "websiteUrl",
    email: String? = "email",
    phone: String? = "phone",
    location: ParkingLocation? = createParkingLocation(),
): ThirdPartyParking = ThirdPartyParking(
    name = name,
    websiteUrl = websiteUrl,
    email = email,
    phone = phone,
    location = location,
)

fun createParkingLocation(
    type: ParkingLocationType = ParkingLocationType.INSIDE,
    address: String? = "address",
): ParkingLocation = ParkingLocation(
    type = type,
    address = address,
)
