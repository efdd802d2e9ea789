/*
 * Converts Property objects to and from JSON objects with Moshi, handing each field's value to an
 * adapter for its type that is looked up once from the Moshi instance. Reading walks the object's
 * names and matches each against a fixed option table. It stores every decoded value in a local
 * variable, then builds the Property through its plain constructor or, when some defaulted fields
 * were absent, through Kotlin's synthetic defaults constructor, found by reflection and cached.
 * Writing emits all twenty-one keys in one fixed order. Required fields fail the read with a Moshi
 * exception when they are missing or null.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import java.util.TimeZone

/**
 * These suppressions silence warnings from patterns in this adapter, such as the unchecked List
 * casts in fromJson.
 */
@Suppress("unused", "DEPRECATION", "UNCHECKED_CAST", "CanBeParameter", "RedundantVisibilityModifier",
    "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
/**
 * The Moshi instance is used only here, to look up the child adapters that fromJson and toJson
 * then reuse.
 */
class PropertyJsonAdapter(moshi: Moshi) : JsonAdapter<Property>() {
  /**
   * The position of each name here is the index selectName returns, so the numbered branches in
   * fromJson depend on this exact order; "addressComponents" is the JSON key for the
   * propertyAddressComponents property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "code", "name", "photos",
      "address", "addressComponents", "coordinates", "cityId", "cityCode", "countryCode", "wifi",
      "laundry", "heating", "cooling", "parking", "packageInformation", "details", "timezone",
      "phone", "apartmentCode", "floors")

  /**
   * Shared by the non-null String fields id, code, name, address, cityId, cityCode and
   * countryCode; its null result for a JSON null is turned into an unexpected-null error in
   * fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val photosAdapter: JsonAdapter<Photos> = moshi.adapter<Photos>(Photos::class.java,
      emptySet(), "photos")

  /**
   * Built from a parameterized type so the element type is kept, since List::class.java alone
   * would lose it; the details and floors adapters are built the same way.
   */
  private val listOfPropertyAddressComponentAdapter:
      JsonAdapter<List<PropertyAddressComponent>?> =
      moshi.adapter<List<PropertyAddressComponent>?>(Types.newParameterizedType(List::class.java,
      PropertyAddressComponent::class.java), emptySet(), "propertyAddressComponents")

  private val coordinatesAdapter: JsonAdapter<Coordinates> =
      moshi.adapter<Coordinates>(Coordinates::class.java, emptySet(), "coordinates")

  /**
   * This adapter and the Laundry, Heating, Cooling, Parking and PackageInformation ones are typed
   * nullable, so their results are stored without a null check.
   */
  private val nullableWifiAdapter: JsonAdapter<Wifi?> = moshi.adapter<Wifi?>(Wifi::class.java,
      emptySet(), "wifi")

  private val nullableLaundryAdapter: JsonAdapter<Laundry?> = moshi.adapter<Laundry?>(
      Laundry::class.java, emptySet(), "laundry")

  private val nullableHeatingAdapter: JsonAdapter<Heating?> = moshi.adapter<Heating?>(
      Heating::class.java, emptySet(), "heating")

  private val nullableCoolingAdapter: JsonAdapter<Cooling?> = moshi.adapter<Cooling?>(
      Cooling::class.java, emptySet(), "cooling")

  private val nullableParkingAdapter: JsonAdapter<Parking?> = moshi.adapter<Parking?>(
      Parking::class.java, emptySet(), "parking")

  private val nullablePackageInformationAdapter: JsonAdapter<PackageInformation?> =
      moshi.adapter<PackageInformation?>(PackageInformation::class.java, emptySet(),
      "packageInformation")

  private val listOfPropertyDetailAdapter: JsonAdapter<List<PropertyDetail>?> =
      moshi.adapter<List<PropertyDetail>?>(Types.newParameterizedType(List::class.java,
      PropertyDetail::class.java), emptySet(), "details")

  private val timeZoneAdapter: JsonAdapter<TimeZone> = moshi.adapter<TimeZone>(TimeZone::class.java,
      emptySet(), "timezone")

  /**
   * Used for both phone and apartmentCode; unlike stringAdapter, its null result is stored as is.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "phone")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "floors")

  @Volatile
  private var constructorRef: Constructor<Property>? = null

  /**
   * The argument 30 is only the builder's starting capacity.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Property").append(')')
  }

  override fun fromJson(reader: JsonReader): Property {
      // Each property starts null, so a required value that is still null after the loop means its
      // key never appeared.
      var id: String? = null
      var code: String? = null
      var name: String? = null
      var photos: Photos? = null
      var address: String? = null
      var propertyAddressComponents: List<PropertyAddressComponent>? = null
      var coordinates: Coordinates? = null
      var cityId: String? = null
      var cityCode: String? = null
      var countryCode: String? = null
      var wifi: Wifi? = null
      var laundry: Laundry? = null
      var heating: Heating? = null
      var cooling: Cooling? = null
      var parking: Parking? = null
      var packageInformation: PackageInformation? = null
      var details: List<PropertyDetail>? = null
      var timezone: TimeZone? = null
      var phone: String? = null
      var apartmentCode: String? = null
      var floors: List<String>? = null
      // Holds one bit per constructor parameter, all set at first. Bits 5, 16, 19 and 20
      // (addressComponents, details, apartmentCode, floors) are cleared when their key is read,
      // and a set bit tells the synthetic constructor to use that parameter's default.
      var mask0 = -1

      reader.beginObject()
      while (reader.hasNext()) {
      // selectName returns the option index of the current name, or -1 for a name not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader on the next name, so unknown keys are ignored
          // rather than rejected.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails at once, naming both the property and the JSON
          // key; a repeated key just overwrites the earlier value.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        2 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        3 -> {
          photos = photosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photos", "photos",
              reader)
        }
        4 -> {
          address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
              "address", reader)
        }
        5 -> {
          propertyAddressComponents =
              listOfPropertyAddressComponentAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("propertyAddressComponents", "addressComponents", reader)
          // Clears bit 5 (0x20) so the constructor takes the parsed list instead of its default.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          coordinates = coordinatesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "coordinates", "coordinates", reader)
        }
        7 -> {
          cityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityId", "cityId",
              reader)
        }
        8 -> {
          cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode",
              "cityCode", reader)
        }
        9 -> {
          countryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryCode",
              "countryCode", reader)
        }
        10 -> {
          // A JSON null is stored as null here, and an absent key also leaves wifi null.
          wifi = nullableWifiAdapter.fromJson(reader)
        }
        11 -> {
          laundry = nullableLaundryAdapter.fromJson(reader)
        }
        12 -> {
          heating = nullableHeatingAdapter.fromJson(reader)
        }
        13 -> {
          cooling = nullableCoolingAdapter.fromJson(reader)
        }
        14 -> {
          parking = nullableParkingAdapter.fromJson(reader)
        }
        15 -> {
          packageInformation = nullablePackageInformationAdapter.fromJson(reader)
        }
        16 -> {
          details = listOfPropertyDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "details", "details", reader)
          // Clears bit 16 (0x10000), marking details as supplied.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          timezone = timeZoneAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timezone",
              "timezone", reader)
        }
        18 -> {
          phone = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
          apartmentCode = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the value read is null, so an explicit JSON null replaces
          // apartmentCode's default with null, while an absent key leaves the default in force.
          mask0 = mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          floors = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("floors",
              "floors", reader)
          // Clears bit 20 (0x100000), marking floors as supplied.
          mask0 = mask0 and 0xffefffff.toInt()
        }
      }
    }
    // Consumes the closing brace, so the whole object is read before the Property is built.
    reader.endObject()
    // 0xffe6ffdf is -1 with bits 5, 16, 19 and 20 cleared, which means every defaulted key was
    // present. For example, a payload missing only floors leaves bit 20 set, so mask0 is
    // 0xfff6ffdf and the reflective path runs.
    if (mask0 == 0xffe6ffdf.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Property(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        photos = photos ?: throw Util.missingProperty("photos", "photos", reader),
        address = address ?: throw Util.missingProperty("address", "address", reader),
        propertyAddressComponents = propertyAddressComponents as List<PropertyAddressComponent>,
            // unsafe cast, assured to be non-null by the mask test in the when-clause above
        coordinates = coordinates ?: throw Util.missingProperty("coordinates", "coordinates",
            reader),
        cityId = cityId ?: throw Util.missingProperty("cityId", "cityId", reader),
        cityCode = cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader),
        countryCode = countryCode ?: throw Util.missingProperty("countryCode", "countryCode",
            reader),
        wifi = wifi,
        laundry = laundry,
        heating = heating,
        cooling = cooling,
        parking = parking,
        packageInformation = packageInformation,
        details = details as List<PropertyDetail>, // unsafe cast, assured to be non-null by the
            // mask test in the when-clause above
        timezone = timezone ?: throw Util.missingProperty("timezone", "timezone", reader),
        phone = phone,
        apartmentCode = apartmentCode,
        floors = floors as List<String>, // unsafe cast, assured to be non-null by the mask test
            // in the when-clause above
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Property> = this.constructorRef ?: Property::class.java.
          getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          Photos::class.java, String::class.java, List::class.java,
          Coordinates::class.java, String::class.java, String::class.java, String::class.java,
          Wifi::class.java, Laundry::class.java, Heating::class.java, Cooling::class.java,
          Parking::class.java, PackageInformation::class.java, List::class.java,
          TimeZone::class.java, String::class.java, String::class.java, List::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).
          also { this.constructorRef = it }
      // Arguments follow the declared parameter order, followed by the mask and a null in the
      // DEFAULT_CONSTRUCTOR_MARKER slot. Required fields are still checked here, so a missing id
      // fails on either path. Defaulted parameters whose bit is set arrive as null and are
      // replaced by their defaults inside the constructor.
      return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        code ?: throw Util.missingProperty("code", "code", reader),
        name ?: throw Util.missingProperty("name", "name", reader),
        photos ?: throw Util.missingProperty("photos", "photos", reader),
        address ?: throw Util.missingProperty("address", "address", reader),
        propertyAddressComponents,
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
   * Writes each property under the same JSON key that fromJson reads, in options order, and also
   * passes null values to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: Property?) {
      // Only non-null Property values are handled; wrapping with nullSafe() lets callers write
      // null.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      stringAdapter.toJson(writer, value_.id)

      writer.name("code")
      stringAdapter.toJson(writer, value_.code)

      writer.name("name")
      stringAdapter.toJson(writer, value_.name)

      writer.name("photos")
      photosAdapter.toJson(writer, value_.photos)

      writer.name("address")
      stringAdapter.toJson(writer, value_.address)

      // The property propertyAddressComponents goes out under the key addressComponents, so the
      // output reads back through option index 5.
      writer.name("addressComponents")
      listOfPropertyAddressComponentAdapter.toJson(writer, value_.propertyAddressComponents)

      writer.name("coordinates")
      coordinatesAdapter.toJson(writer, value_.coordinates)

      writer.name("cityId")
      stringAdapter.toJson(writer, value_.cityId)

      writer.name("cityCode")
      stringAdapter.toJson(writer, value_.cityCode)

      writer.name("countryCode")
      stringAdapter.toJson(writer, value_.countryCode)

      writer.name("wifi")
      nullableWifiAdapter.toJson(writer, value_.wifi)

      writer.name("laundry")
      nullableLaundryAdapter.toJson(writer, value_.laundry)

      writer.name("heating")
      nullableHeatingAdapter.toJson(writer, value_.heating)

      writer.name("cooling")
      nullableCoolingAdapter.toJson(writer, value_.cooling)

      writer.name("parking")
      nullableParkingAdapter.toJson(writer, value_.parking)

      writer.name("packageInformation")
      nullablePackageInformationAdapter.toJson(writer, value_.packageInformation)

      writer.name("details")
      listOfPropertyDetailAdapter.toJson(writer, value_.details)

      writer.name("timezone")
      // The TimeZone is written by whatever adapter the Moshi instance supplies for TimeZone, and
      // fromJson reads it back through the same adapter.
      timeZoneAdapter.toJson(writer, value_.timezone)

      writer.name("phone")
      nullableStringAdapter.toJson(writer, value_.phone)

      writer.name("apartmentCode")
      nullableStringAdapter.toJson(writer, value_.apartmentCode)

      writer.name("floors")
      // floors is written last, matching the final entry of the options table.
      listOfStringAdapter.toJson(writer, value_.floors)

      writer.endObject()
  }
}
