/*
 * Describes a property as decoded from JSON by Moshi. Each field is bound to the JSON key of the
 * same name, except addressComponents, which fills propertyAddressComponents.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.TimeZone

/**
 * When a key is absent, Moshi's generated adapter uses the Kotlin defaults, so addressComponents,
 * details and floors become empty lists and apartmentCode becomes null. Decoding timezone into a
 * TimeZone needs an adapter for that type registered on the Moshi instance.
 */
@JsonClass(generateAdapter = true)
data class Property(
    @Json(name = "id") val id: String,
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "photos") val photos: Photos,
    @Json(name = "address") val address: String,
    @Json(name = "addressComponents") val propertyAddressComponents: List<PropertyAddressComponent> = listOf(),
    @Json(name = "coordinates") val coordinates: Coordinates,
    @Json(name = "cityId") val cityId: String,
    @Json(name = "cityCode") val cityCode: String,
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "wifi") val wifi: Wifi?,
    @Json(name = "laundry") val laundry: Laundry?,
    @Json(name = "heating") val heating: Heating?,
    @Json(name = "cooling") val cooling: Cooling?,
    @Json(name = "parking") val parking: Parking?,
    @Json(name = "packageInformation") val packageInformation: PackageInformation?,
    @Json(name = "details") val details: List<PropertyDetail> = listOf(),
    @Json(name = "timezone") val timezone: TimeZone,
    @Json(name = "phone") val phone: String?,
    @Json(name = "apartmentCode") val apartmentCode: String? = null,
    @Json(name = "floors") val floors: List<String> = listOf()
)
