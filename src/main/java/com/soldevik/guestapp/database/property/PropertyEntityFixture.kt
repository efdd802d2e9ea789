/*
 * Builds PropertyEntity and CoordinatesEntity values filled with fixed placeholder defaults, so a
 * caller names only the fields its case depends on; coordinates come from createCoordinatesEntity.
 */
package com.soldevik.guestapp.database.property

import java.util.TimeZone

/**
 * Timezone defaults to UTC and floors to empty; phone and apartmentCode default to non-null text,
 * so their absent case needs an explicit null.
 */
internal fun createPropertyEntity(
    id: String = "id",
    code: String = "code",
    name: String = "name",
    address: String = "address",
    coordinates: CoordinatesEntity = createCoordinatesEntity(),
    cityId: String = "cityId",
    cityCode: String = "cityCode",
    countryCode: String = "countryCode",
    timezone: TimeZone = TimeZone.getTimeZone("UTC"),
    phone: String? = "phone",
    apartmentCode: String? = "apartmentCode",
    floors: List<String> = emptyList(),
): PropertyEntity = PropertyEntity(
    id = id,
    code = code,
    name = name,
    address = address,
    coordinates = coordinates,
    cityId = cityId,
    cityCode = cityCode,
    countryCode = countryCode,
    timezone = timezone,
    phone = phone,
    apartmentCode = apartmentCode,
    floors = floors,
)

internal fun createCoordinatesEntity(
    latitude: Double = 0.0,
    longitude: Double = 0.0,
): CoordinatesEntity = CoordinatesEntity(
    latitude = latitude,
    longitude = longitude,
)
