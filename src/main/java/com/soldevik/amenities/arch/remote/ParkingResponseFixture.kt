/*
 * Builds parking response objects with filler defaults, so a caller overrides only the fields a
 * case depends on. Each nested builder supplies its own default, so
 * createBluegroundParkingResponse() yields a fully populated entry whose strings equal their
 * parameter names, while createParkingResponse() starts with two empty lists.
 */
package com.soldevik.amenities.arch.remote

fun createParkingResponse(
    blueground: List<BluegroundParkingResponse> = emptyList(),
    thirdParty: List<ThirdPartyParkingResponse> = emptyList()
) = ParkingResponse(
          blueground = blueground,
          thirdParty = thirdParty
      )

/**
 * Default arguments are evaluated on each call, so every result gets fresh nested objects, and
 * passing null for a part builds an entry without it.
 */
fun createBluegroundParkingResponse(
    location: ParkingLocationResponse? = createParkingLocationResponse(),
    spot: ParkingSpotResponse? = createParkingSpotResponse(),
    access: ParkingAccessResponse? = createParkingAccessResponse(),
    level: ParkingLevelResponse? = createParkingLevelResponse()
) = BluegroundParkingResponse(
          location = location,
          spot = spot,
          access = access,
          level = level
      )

fun createParkingSpotResponse(
    id: String? = "id",
    size: String? = "size",
    guide: String? = "guide"
) = ParkingSpotResponse(
          id = id,
          size = size,
          guide = guide
      )

fun createParkingAccessResponse(
    type: String? = "type",
    pin: String? = "pin",
    deviceSerialNumber: String? = "deviceSerialNumber"
) = ParkingAccessResponse(
          type = type,
          pin = pin,
          deviceSerialNumber = deviceSerialNumber
      )

fun createParkingLevelResponse(
    type: String? = "type",
    floor: String? = "floor"
) = ParkingLevelResponse(
          type = type,
          floor = floor
      )

/**
 * Unlike the other string parameters in these builders, name cannot be null.
 */
fun createThirdPartyParkingResponse(
    name: String = "name",
    websiteUrl: String? = "websiteUrl",
    email: String? = "email",
    phone: String? = "phone",
    location: ParkingLocationResponse? = createParkingLocationResponse()
) = ThirdPartyParkingResponse(
          name = name,
          websiteUrl = websiteUrl,
          email = email,
          phone = phone,
          location = location
      )

fun createParkingLocationResponse(
    type: String? = "type",
    address: String? = "address"
) = ParkingLocationResponse(
          type = type,
          address = address
      )
