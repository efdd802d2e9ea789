/*
 * Converts a property between three shapes: the network response, the domain Property, and the
 * grouped database rows held in PropertyEntities. The response path copies fields and hands each
 * amenity block to its injected amenity mapper. The database path instead reads amenities back as
 * JSON strings stored on AmenityEntity rows, and package information from a detail row,
 * deserializing each one. Saving goes through toPropertyEntities, which splits a Property into the
 * main row plus detail, photo and address component rows keyed by property id. Amenities are not
 * written here, so the load path takes its amenity rows as a separate argument.
 */
package com.soldevik.reservation.models

import com.soldevik.amenities.arch.remote.WifiResponse
import com.soldevik.amenities.models.CoolingMapper
import com.soldevik.amenities.models.HeatingMapper
import com.soldevik.amenities.models.LaundryMapper
import com.soldevik.amenities.models.ParkingMapper
import com.soldevik.enums.DetailType
import com.soldevik.enums.DetailTypeMapper
import com.soldevik.enums.amenity.AmenityType
import com.soldevik.guestapp.database.amenities.AmenityEntity
import com.soldevik.guestapp.database.property.CoordinatesEntity
import com.soldevik.guestapp.database.property.PropertyAddressComponentEntity
import com.soldevik.guestapp.database.property.PropertyDetailEntity
import com.soldevik.guestapp.database.property.PropertyEntity
import com.soldevik.reservation.arch.local.PropertyEntities
import com.soldevik.reservation.arch.remote.CoordinatesResponse
import com.soldevik.reservation.arch.remote.PhotosResponse
import com.soldevik.reservation.arch.remote.PropertyAddressComponentResponse
import com.soldevik.reservation.arch.remote.PropertyDetailResponse
import com.soldevik.reservation.arch.remote.PropertyResponse
import com.soldevik.serialization.ext.deserialize

import javax.inject.Inject

/**
 * The laundry, heating, cooling, parking and package information mappers are used only on the
 * response path, while the address component, detail and photo mappers are used only on the
 * database paths.
 */
class PropertyMapper @Inject constructor(
    private val laundryMapper: LaundryMapper,
    private val heatingMapper: HeatingMapper,
    private val coolingMapper: CoolingMapper,
    private val parkingMapper: ParkingMapper,
    private val packageInformationMapper: PackageInformationMapper,
    private val propertyAddressComponentMapper: PropertyAddressComponentMapper,
    private val propertyDetailMapper: PropertyDetailMapper,
    private val propertyPhotoMapper: PropertyPhotoMapper
) {
    /**
     * Optional amenity blocks and package information stay null when absent. Photos, coordinates,
     * address components and details are converted without null checks, so the response must carry
     * them.
     */
    fun toProperty(response: PropertyResponse): Property =
        with(response) {
            Property(
                id = id,
                code = code,
                name = name,
                photos = toPhotos(photos),
                address = address,
                propertyAddressComponents = addressComponents.map { it.toAddressComponents() },
                coordinates = coordinates.toCoordinates(),
                cityId = cityId,
                cityCode = cityCode,
                countryCode = countryCode,
                wifi = wifi?.toWifi(),
                laundry = laundry?.let { laundryMapper.toLaundry(it) },
                heating = heating?.let { heatingMapper.toHeating(it) },
                cooling = cooling?.let { coolingMapper.toCooling(it) },
                parking = parking?.let { parkingMapper.toParking(it) },
                packageInformation = packageInformation?.let { packageInformationMapper.toPackageInformation(it) },
                details = details.map { it.toPropertyDetail() },
                timezone = timezone,
                phone = phone,
                apartmentCode = apartmentCode,
                floors = floors
            )
        }

    /**
     * Arguments are positional, so they must keep the constructor's order: type, name, value,
     * order.
     */
    private fun PropertyAddressComponentResponse.toAddressComponents(): PropertyAddressComponent =
        PropertyAddressComponent(type, name, value, order)

    private fun toPhotos(photosResponse: PhotosResponse): Photos =
        Photos(photosResponse.baseUrl, photosResponse.imageIds)

    private fun CoordinatesResponse.toCoordinates(): Coordinates =
        Coordinates(lat, lng)

    private fun WifiResponse.toWifi(): Wifi = Wifi(ssid, password)

    /**
     * The raw type is resolved to the DetailType enum through DetailTypeMapper, and only the
     * markdown text of the guest notes is kept.
     */
    private fun PropertyDetailResponse.toPropertyDetail(): PropertyDetail =
        PropertyDetail(
            title = title,
            type = DetailTypeMapper.fromValue(type),
            notesToGuest = notesToGuest?.let { NotesToGuest(it.markdown) },
            link = link
        )

    /**
     * Each amenity is located by its type value, and the first matching row wins, so later
     * duplicates of the same type are ignored. A missing row leaves that field null rather than
     * failing.
     */
    fun toProperty(propertyEntities: PropertyEntities, amenityEntities: List<AmenityEntity>): Property {
        val wifiJson = amenityEntities.firstOrNull { it.type == AmenityType.WIFI.value }?.data
        // Washer, dryer and washer-dryer rows all feed the single laundry field, so whichever
        // appears first in the list is used. For example, with rows [WASHER, DRYER], laundry is
        // read from the WASHER row.
        val laundryJson = amenityEntities.firstOrNull {
            it.type in setOf(
                AmenityType.DRYER.value,
                AmenityType.WASHER.value,
                AmenityType.WASHER_DRYER.value
            )
        }?.data

        val heatingJson = amenityEntities.firstOrNull { it.type == AmenityType.HEATING.value }?.data
        val coolingJson = amenityEntities.firstOrNull { it.type == AmenityType.COOLING.value }?.data
        val parkingJson = amenityEntities.firstOrNull { it.type == AmenityType.PARKING.value }?.data
        val details = propertyEntities.propertyDetails.map { propertyDetail ->
            propertyDetailMapper.toPropertyDetail(propertyDetail)
        }

        val addressComponents = propertyEntities.addressComponents.map { addressComponent ->
            propertyAddressComponentMapper.toPropertyAddressComponent(addressComponent)
        }

        val photos = propertyPhotoMapper.toPhotos(propertyEntities.propertyPhotos)

        // Package information has no amenity row. It is read from the detail row typed
        // PACKAGE_INFORMATION, the same detail list that toPropertyDetailEntities fills while
        // passing packageInformation to the detail mapper.
        val packageInformationJson =
            propertyEntities.propertyDetails.find { it.type == DetailType.PACKAGE_INFORMATION }?.data

        // Coordinates are renamed from latitude/longitude on the row to lat/lng on the model, and
        // toPropertyEntity does the reverse. Any amenity string that fails to deserialize surfaces
        // through deserialize, not here.
        return Property(
            id = propertyEntities.property.id,
            code = propertyEntities.property.code,
            name = propertyEntities.property.name,
            address = propertyEntities.property.address,
            coordinates = Coordinates(
                lat = propertyEntities.property.coordinates.latitude,
                lng = propertyEntities.property.coordinates.longitude
            ),
            cityId = propertyEntities.property.cityId,
            cityCode = propertyEntities.property.cityCode,
            countryCode = propertyEntities.property.countryCode,
            timezone = propertyEntities.property.timezone,
            phone = propertyEntities.property.phone,
            apartmentCode = propertyEntities.property.apartmentCode,
            floors = propertyEntities.property.floors,
            details = details,
            propertyAddressComponents = addressComponents,
            photos = photos,
            wifi = wifiJson?.deserialize(Wifi::class),
            laundry = laundryJson?.deserialize(Laundry::class),
            cooling = coolingJson?.deserialize(Cooling::class),
            heating = heatingJson?.deserialize(Heating::class),
            parking = parkingJson?.deserialize(Parking::class),
            packageInformation = packageInformationJson?.deserialize(PackageInformation::class)
        )
    }

    /**
     * Every child list is built with property.id, so the rows produced here can be regrouped into
     * PropertyEntities for the database overload of toProperty.
     */
    fun toPropertyEntities(property: Property): PropertyEntities =
        PropertyEntities(
            property = toPropertyEntity(property),
            propertyDetails = toPropertyDetailEntities(property),
            propertyPhotos = propertyPhotoMapper.toPropertyPhotoEntities(property.id, property.photos),
            addressComponents = toAddressComponentEntities(property.id, property.propertyAddressComponents)
        )

    /**
     * Only scalar columns and coordinates go on this row. Photos, details, address components and
     * amenities are stored elsewhere or not at all.
     */
    fun toPropertyEntity(property: Property) : PropertyEntity =
        PropertyEntity(
            id = property.id,
            code = property.code,
            name = property.name,
            address = property.address,
            coordinates = CoordinatesEntity(
                latitude = property.coordinates.lat,
                longitude = property.coordinates.lng
            ),
            cityId = property.cityId,
            cityCode = property.cityCode,
            countryCode = property.countryCode,
            timezone = property.timezone,
            phone = property.phone,
            apartmentCode = property.apartmentCode,
            floors = property.floors
        )

    /**
     * Every detail receives the same packageInformation. This is the only place toPropertyEntities
     * passes that value on, so it is dropped if the property has no details.
     */
    private fun toPropertyDetailEntities(property: Property): List<PropertyDetailEntity> =
        property.details.map {
            propertyDetailMapper.toPropertyDetailEntity(property.id, it, property.packageInformation)
        }

    /**
     * Attaches the owning property id to each component, and map keeps the given list order.
     */
    private fun toAddressComponentEntities(
        propertyId: String,
        propertyAddressComponents: List<PropertyAddressComponent>
    ): List<PropertyAddressComponentEntity> =
        propertyAddressComponents.map {
            propertyAddressComponentMapper.toPropertyAddressComponentEntity(propertyId, it)
        }
}
