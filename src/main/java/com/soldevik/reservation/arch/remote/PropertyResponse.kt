/*
 * Holds one property record decoded from JSON by Moshi, pulling its amenity sub-objects in from
 * the amenities package. The generated adapter maps each listed key to a constructor parameter, so
 * the parameter list and its defaults decide which payloads parse.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.soldevik.amenities.arch.remote.AmenityGroupResponse
import com.soldevik.amenities.arch.remote.CoolingResponse
import com.soldevik.amenities.arch.remote.HeatingResponse
import com.soldevik.amenities.arch.remote.LaundryResponse
import com.soldevik.amenities.arch.remote.ParkingResponse
import com.soldevik.amenities.arch.remote.WifiResponse
import java.util.TimeZone

/**
 * Non-null fields without a default, such as id, photos or coordinates, make Moshi throw if their
 * key is missing or null. The list fields and apartmentCode fall back to their defaults when
 * absent. Moshi has no built-in TimeZone adapter, so parsing timezone needs one added to the Moshi
 * instance.
 */
@JsonClass(generateAdapter = true)
data class PropertyResponse(
    @Json(name = "id") val id: String,
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "photos") val photos: PhotosResponse,
    @Json(name = "address") val address: String,
    @Json(name = "addressComponents") val addressComponents: List<PropertyAddressComponentResponse> = emptyList(),
    @Json(name = "coordinates") val coordinates: CoordinatesResponse,
    @Json(name = "cityId") val cityId: String,
    @Json(name = "cityCode") val cityCode: String,
    @Json(name = "countryCode") val countryCode: String,
    @Json(name = "wifi") val wifi: WifiResponse?,
    @Json(name = "laundry") val laundry: LaundryResponse?,
    @Json(name = "heating") val heating: HeatingResponse?,
    @Json(name = "cooling") val cooling: CoolingResponse?,
    @Json(name = "parking") val parking: ParkingResponse?,
    @Json(name = "packageInformation") val packageInformation: PackageInformationResponse?,
    @Json(name = "amenities") val amenities: List<AmenityGroupResponse>,
    @Json(name = "details") val details: List<PropertyDetailResponse> = emptyList(),
    @Json(name = "timezone") val timezone: TimeZone,
    @Json(name = "phone") val phone: String?,
    @Json(name = "apartmentCode") val apartmentCode: String? = null,
    @Json(name = "floors") val floors: List<String> = emptyList()
)
