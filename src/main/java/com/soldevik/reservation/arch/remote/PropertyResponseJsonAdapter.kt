/*
 * Converts between JSON objects and PropertyResponse values with Moshi, one nested adapter per
 * field type. fromJson reads the fields in any order into local variables and records four
 * optional fields in the bit mask mask0. When all four are present, it calls the constructor
 * directly. Otherwise it finds the constructor that takes a mask and applies defaults, caches it
 * in constructorRef, and calls it by reflection. toJson writes all 22 names in a fixed order. The
 * names in options must stay in the same order as the when branches, the mask bits and the
 * reflective parameter list.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.amenities.arch.remote.AmenityGroupResponse
import com.soldevik.amenities.arch.remote.CoolingResponse
import com.soldevik.amenities.arch.remote.HeatingResponse
import com.soldevik.amenities.arch.remote.LaundryResponse
import com.soldevik.amenities.arch.remote.ParkingResponse
import com.soldevik.amenities.arch.remote.WifiResponse
import java.lang.reflect.Constructor
import java.util.TimeZone

/**
 * Every nested adapter is taken from the Moshi instance once, when this adapter is constructed.
 * Each call to fromJson or toJson reuses those adapters and keeps its own state in local
 * variables. The only field that changes after construction is constructorRef.
 */
@Suppress("unused")
class PropertyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PropertyResponse>() {
    /**
     * Holds the reflective constructor after the first call that needs it. Volatile makes a stored
     * reference visible to other threads. If several threads make that first call at the same
     * time, each may run the lookup, and the last result stored is the one kept.
     */
    @Volatile
    private var constructorRef: Constructor<PropertyResponse>? = null

    /**
     * selectName returns the position of a name in this list, so index 0 is id and index 21 is
     * floors. The when branches in fromJson and the mask bits depend on these positions, so a
     * field must never be inserted or reordered here alone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name", "photos",
        "address", "addressComponents", "coordinates", "cityId", "cityCode", "countryCode", "wifi",
        "laundry", "heating", "cooling", "parking", "packageInformation", "amenities", "details",
        "timezone", "phone", "apartmentCode", "floors")

    /**
     * All non-null String fields share this adapter. The "id" argument is only the field name
     * Moshi uses for this lookup. Null checks happen in fromJson through the ?: throw expressions,
     * not in the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val photosResponseAdapter: JsonAdapter<PhotosResponse> =
        moshi.adapter(PhotosResponse::class.java, emptySet(), "photos")

    private val propertyAddressComponentResponseListAdapter:
        JsonAdapter<List<PropertyAddressComponentResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        PropertyAddressComponentResponse::class.java), emptySet(), "addressComponents")

    private val coordinatesResponseAdapter: JsonAdapter<CoordinatesResponse> =
        moshi.adapter(CoordinatesResponse::class.java, emptySet(), "coordinates")

    private val wifiResponseAdapter: JsonAdapter<WifiResponse> =
        moshi.adapter(WifiResponse::class.java, emptySet(), "wifi")

    private val laundryResponseAdapter: JsonAdapter<LaundryResponse> =
        moshi.adapter(LaundryResponse::class.java, emptySet(), "laundry")

    private val heatingResponseAdapter: JsonAdapter<HeatingResponse> =
        moshi.adapter(HeatingResponse::class.java, emptySet(), "heating")

    private val coolingResponseAdapter: JsonAdapter<CoolingResponse> =
        moshi.adapter(CoolingResponse::class.java, emptySet(), "cooling")

    private val parkingResponseAdapter: JsonAdapter<ParkingResponse> =
        moshi.adapter(ParkingResponse::class.java, emptySet(), "parking")

    private val packageInformationResponseAdapter: JsonAdapter<PackageInformationResponse> =
        moshi.adapter(PackageInformationResponse::class.java, emptySet(), "packageInformation")

    private val amenityGroupResponseListAdapter: JsonAdapter<List<AmenityGroupResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        AmenityGroupResponse::class.java), emptySet(), "amenities")

    private val propertyDetailResponseListAdapter: JsonAdapter<List<PropertyDetailResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PropertyDetailResponse::class.java),
        emptySet(), "details")

    private val timeZoneAdapter: JsonAdapter<TimeZone> =
        moshi.adapter(TimeZone::class.java, emptySet(), "timezone")

    /**
     * This is the same String lookup as stringAdapter. It is typed String? so that phone and
     * apartmentCode can accept a JSON null without an exception.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phone")

    private val stringListAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "floors")

    /**
     * The capacity 38 is exactly the length of the result: 20 characters for
     * "GeneratedJsonAdapter", 1 for "(", 16 for "PropertyResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PropertyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PropertyResponse {
        // All 32 bits start set, meaning "use the default". A bit is cleared only when its field
        // is actually read: bit 5 for addressComponents, bit 17 for details, bit 20 for
        // apartmentCode and bit 21 for floors.
        var mask0 = -1

        // Each field starts as null to mean "not seen". If a key appears twice, the later value
        // overwrites the earlier one.
        var id: String? = null
        var code: String? = null
        var name: String? = null
        var photos: PhotosResponse? = null
        var address: String? = null
        var addressComponents: List<PropertyAddressComponentResponse>? = null
        var coordinates: CoordinatesResponse? = null
        var cityId: String? = null
        var cityCode: String? = null
        var countryCode: String? = null
        var wifi: WifiResponse? = null
        var laundry: LaundryResponse? = null
        var heating: HeatingResponse? = null
        var cooling: CoolingResponse? = null
        var parking: ParkingResponse? = null
        var packageInformation: PackageInformationResponse? = null
        var amenities: List<AmenityGroupResponse>? = null
        var details: List<PropertyDetailResponse>? = null
        var timezone: TimeZone? = null
        var phone: String? = null
        var apartmentCode: String? = null
        var floors: List<String>? = null
        reader.beginObject()
        // Fields are handled in the order they appear in the input, not the order of options.
        while (reader.hasNext()) {
            // A name that is not in options returns -1. That name and its whole value are skipped,
            // so extra server fields never cause a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // For required fields, an explicit JSON null throws unexpectedNull here. A key
                    // that is absent is reported later as missingProperty, when the object is
                    // built.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                }
                2 -> name =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> {
                    photos = photosResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos", "photos", reader)
                }
                4 -> {
                    address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address", "address", reader)
                }
                5 -> {
                    addressComponents = propertyAddressComponentResponseListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressComponents", "addressComponents", reader)
                    // Clearing bit 5 records that addressComponents was supplied. Because a null
                    // value throws on the line above, a cleared bit also guarantees the value is
                    // not null.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    coordinates = coordinatesResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
                }
                7 -> {
                    cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId", reader)
                }
                8 -> {
                    cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode", "cityCode", reader)
                }
                9 -> {
                    countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode", "countryCode", reader)
                }
                10 -> {
                    // wifi and the four fields after it can be null, and their bits are never
                    // touched. An absent key and an explicit null both leave null, and that null
                    // is passed to the constructor as is.
                    wifi = wifiResponseAdapter.fromJson(reader)
                }
                11 -> {
                    laundry = laundryResponseAdapter.fromJson(reader)
                }
                12 -> {
                    heating = heatingResponseAdapter.fromJson(reader)
                }
                13 -> {
                    cooling = coolingResponseAdapter.fromJson(reader)
                }
                14 -> {
                    parking = parkingResponseAdapter.fromJson(reader)
                }
                15 -> {
                    packageInformation = packageInformationResponseAdapter.fromJson(reader)
                }
                16 -> {
                    amenities = amenityGroupResponseListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amenities", "amenities", reader)
                }
                17 -> {
                    details = propertyDetailResponseListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details", "details", reader)
                    // Bit 17 marks details as supplied, so the constructor will not use its
                    // default for details.
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    timezone = timeZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone", "timezone", reader)
                }
                19 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    // An explicit JSON null still clears bit 20, so the constructor receives null.
                    // Only a key that is missing entirely makes the constructor use the default
                    // for apartmentCode.
                    apartmentCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                21 -> {
                    floors = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floors", "floors", reader)
                    mask0 = mask0 and 0xffdfffff.toInt()
                }
            }
        }
        // endObject consumes the closing brace, so the reader is left positioned after this object
        // for whoever called fromJson.
        reader.endObject()
        // 0xffcdffdf is -1 with bits 5, 17, 20 and 21 cleared, so the direct path is taken only
        // when all four optional keys were read. For example, if apartmentCode is missing, bit 20
        // stays set. mask0 is then 0xffddffdf, and the reflective path runs so the constructor can
        // apply the apartmentCode default.
        if (mask0 == 0xffcdffdf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.

            @Suppress("UNCHECKED_CAST")
            return PropertyResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
                address = address ?: throw Util.missingProperty("address", "address", reader),
                addressComponents = addressComponents as List<PropertyAddressComponentResponse>,
                coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
                cityId = cityId	?: throw Util.missingProperty("cityId", "cityId", reader),
                cityCode = cityCode	?: throw Util.missingProperty("cityCode", "cityCode", reader),
                countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
                wifi = wifi,
                laundry = laundry,
                heating = heating,
                cooling = cooling,
                parking = parking,
                packageInformation = packageInformation,
                amenities = amenities ?: throw Util.missingProperty("amenities", "amenities", reader),
                details = details as List<PropertyDetailResponse>,
                timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
                phone = phone,
                apartmentCode = apartmentCode,
                floors = floors as List<String>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.

            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PropertyResponse> = this.constructorRef ?:
                    PropertyResponse::class.java.getDeclaredConstructor(
                        /* 0 id */ String::class.java,
                        /* 1 code */ String::class.java,
                        /* 2 name */ String::class.java,
                        /* 3 photos */ PhotosResponse::class.java,
                        /* 4 address */ String::class.java,
                        /* 5 addressComponents */ List::class.java,
                        /* 6 coordinates */ CoordinatesResponse::class.java,
                        /* 7 cityId */ String::class.java,
                        /* 8 cityCode */ String::class.java,
                        /* 9 countryCode */ String::class.java,
                        /* 10 wifi */ WifiResponse::class.java,
                        /* 11 laundry */ LaundryResponse::class.java,
                        /* 12 heating */ HeatingResponse::class.java,
                        /* 13 cooling */ CoolingResponse::class.java,
                        /* 14 parking */ ParkingResponse::class.java,
                        /* 15 packageInformation */ PackageInformationResponse::class.java,
                        /* 16 amenities */ List::class.java,
                        /* 17 details */ List::class.java,
                        /* 18 timezone */ TimeZone::class.java,
                        /* 19 phone */ String::class.java,
                        /* 20 apartmentCode */ String::class.java,
                        /* 21 floors */ List::class.java,
                        /* 22 mask0 */ Int::class.javaPrimitiveType,
                        /* 23 DefaultConstructorMarker */ Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                            // The constructor is stored only after getDeclaredConstructor
                            // succeeds. If the lookup throws, nothing is cached, and the next call
                            // tries the lookup again.
                            this.constructorRef = it
                    }
            // The arguments must match the 24 parameter types above, in the same order. mask0
            // tells the constructor which defaults to apply, and the final null fills the
            // DefaultConstructorMarker slot. Required fields are still checked before the call.
            // Any exception thrown inside the constructor comes back wrapped by reflection.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                code ?: throw Util.missingProperty("code", "code", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                photos ?: throw Util.missingProperty("photos", "photos", reader),
                address ?: throw Util.missingProperty("address", "address", reader),
                addressComponents,
                coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
                cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
                cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader),
                countryCode ?: throw Util.missingProperty("countryCode", "countryCode", reader),
                wifi,
                laundry,
                heating,
                cooling,
                parking,
                packageInformation,
                amenities ?: throw Util.missingProperty("amenities", "amenities", reader),
                details,
                timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
                phone,
                apartmentCode,
                floors,
                mask0,
                null
            )
        }
    }

    /**
     * This adapter rejects a null top-level value. Callers that need to write null must use the
     * nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: PropertyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written under the same names that options reads, so output from toJson
        // can be read back by fromJson.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("photos")
        photosResponseAdapter.toJson(writer, value_.photos)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("addressComponents")
        propertyAddressComponentResponseListAdapter.toJson(writer, value_.addressComponents)
        writer.name("coordinates")
        coordinatesResponseAdapter.toJson(writer, value_.coordinates)
        writer.name("cityId")
        stringAdapter.toJson(writer, value_.cityId)
        writer.name("cityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.name("countryCode")
        stringAdapter.toJson(writer, value_.countryCode)
        writer.name("wifi")
        // wifi, laundry, heating, cooling, parking, packageInformation, phone and apartmentCode
        // may be null here. Whether the name is kept for a null value depends on the writer's
        // serializeNulls setting.
        wifiResponseAdapter.toJson(writer, value_.wifi)
        writer.name("laundry")
        laundryResponseAdapter.toJson(writer, value_.laundry)
        writer.name("heating")
        heatingResponseAdapter.toJson(writer, value_.heating)
        writer.name("cooling")
        coolingResponseAdapter.toJson(writer, value_.cooling)
        writer.name("parking")
        parkingResponseAdapter.toJson(writer, value_.parking)
        writer.name("packageInformation")
        packageInformationResponseAdapter.toJson(writer, value_.packageInformation)
        writer.name("amenities")
        amenityGroupResponseListAdapter.toJson(writer, value_.amenities)
        writer.name("details")
        propertyDetailResponseListAdapter.toJson(writer, value_.details)
        writer.name("timezone")
        timeZoneAdapter.toJson(writer, value_.timezone)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("apartmentCode")
        nullableStringAdapter.toJson(writer, value_.apartmentCode)
        writer.name("floors")
        // floors is the last name written, so endObject can close the object without any
        // reordering.
        stringListAdapter.toJson(writer, value_.floors)
        writer.endObject()
    }
}
