/*
 * Builds remote property response objects whose every field has a fixed placeholder default, so a
 * caller overrides only the fields it cares about by name. createPropertyResponse fills its nested
 * parts from the other builders here and from the amenity builders imported from the amenities
 * package. Default expressions are evaluated on each call, so every call gets fresh nested objects
 * and no state is shared between calls.
 */
package com.soldevik.reservation.arch.remote

import com.soldevik.amenities.arch.remote.AmenityGroupResponse
import com.soldevik.amenities.arch.remote.CoolingResponse
import com.soldevik.amenities.arch.remote.HeatingResponse
import com.soldevik.amenities.arch.remote.LaundryResponse
import com.soldevik.amenities.arch.remote.NotesToGuestResponse
import com.soldevik.amenities.arch.remote.ParkingResponse
import com.soldevik.amenities.arch.remote.WifiResponse
import com.soldevik.amenities.arch.remote.createCoolingResponse
import com.soldevik.amenities.arch.remote.createHeatingResponse
import com.soldevik.amenities.arch.remote.createLaundryResponse
import com.soldevik.amenities.arch.remote.createNotesToGuestResponse
import com.soldevik.amenities.arch.remote.createParkingResponse
import com.soldevik.amenities.arch.remote.createWifiResponse
import java.util.TimeZone

/**
 * The nullable amenity and package fields default to filled objects rather than null, so a case
 * that needs a missing amenity must pass null explicitly. The address components, amenities,
 * details and floors lists start empty and can be filled with the component and detail builders
 * below. The timezone defaults to UTC.
 */
fun createPropertyResponse(
    id: String = "id",
    code: String = "code",
    name: String = "name",
    photos: PhotosResponse = createPhotosResponse(),
    address: String = "address",
    addressComponents: List<PropertyAddressComponentResponse> = emptyList(),
    coordinates: CoordinatesResponse = createCoordinatesResponse(),
    cityId: String = "cityId",
    cityCode: String = "cityCode",
    countryCode: String = "countryCode",
    wifi: WifiResponse? = createWifiResponse(),
    laundry: LaundryResponse? = createLaundryResponse(),
    heating: HeatingResponse? = createHeatingResponse(),
    cooling: CoolingResponse? = createCoolingResponse(),
    parking: ParkingResponse? = createParkingResponse(),
    packageInformation: PackageInformationResponse? = createPackageInformationResponse(),
    amenities: List<AmenityGroupResponse> = emptyList(),
    details: List<PropertyDetailResponse> = emptyList(),
    timezone: TimeZone = TimeZone.getTimeZone("UTC"),
    phone: String? = "phone",
    apartmentCode: String? = "apartmentCode",
    floors: List<String> = emptyList()
): PropertyResponse =
    PropertyResponse(
        id = id,
        code = code,
        name = name,
        photos = photos,
        address = address,
        addressComponents = addressComponents,
        coordinates = coordinates,
        cityId = cityId,
        cityCode = cityCode,
        countryCode = countryCode,
        wifi = wifi,
        laundry = laundry,
        heating = heating,
        cooling = cooling,
        parking = parking,
        packageInformation = packageInformation,
        amenities = amenities,
        details = details,
        timezone = timezone,
        phone = phone,
        apartmentCode = apartmentCode,
        floors = floors
    )

/**
 * Both coordinates default to 0.0, so a point at (0.0, 0.0) is what an unset location looks like.
 */
fun createCoordinatesResponse(
    lat: Double = 0.0,
    lng: Double = 0.0
): CoordinatesResponse = CoordinatesResponse(
    lat = lat,
    lng = lng
)

/**
 * Passes its arguments by position, so they follow the order of the PhotosResponse constructor
 * parameters.
 */
fun createPhotosResponse(baseUrl: String = "baseUrl", imageIds: List<String> = emptyList()) = PhotosResponse(baseUrl, imageIds)

/**
 * Both notesToGuest and link default to non-null values, so pass null to get a detail without
 * them.
 */
fun createPropertyDetailResponse(
    title: String = "title",
    type: String = "type",
    notesToGuest: NotesToGuestResponse? = createNotesToGuestResponse(),
    link: String? = "link"
): PropertyDetailResponse = PropertyDetailResponse(
    title = title,
    type = type,
    notesToGuest = notesToGuest,
    link = link
)

/**
 * Every component defaults to order 0, so give each component its own order value when several are
 * built for one property.
 */
fun createPropertyAddressComponentResponse(
    type: String = "type",
    name: String = "name",
    value: String = "value",
    order: Int = 0
): PropertyAddressComponentResponse {
    return PropertyAddressComponentResponse(
        type = type,
        name = name,
        value = value,
        order = order
    )
}
