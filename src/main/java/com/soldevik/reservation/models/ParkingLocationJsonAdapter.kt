/*
 * Converts ParkingLocation to and from a JSON object through Moshi, using child adapters fetched
 * once from the Moshi instance. fromJson walks the keys and records in a bit mask whether the
 * defaulted type was seen. It then calls the plain constructor, or a reflective constructor that
 * fills in the default. toJson always writes both keys, type first.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.amenity.parking.ParkingLocationType
import java.lang.reflect.Constructor

class ParkingLocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParkingLocation>() {

    /**
     * The key order fixes what selectName returns: 0 for type, 1 for address, and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "address")

    private val parkingLocationTypeAdapter: JsonAdapter<ParkingLocationType> =
        moshi.adapter(ParkingLocationType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<ParkingLocation>? = null

    /**
     * Capacity 37 equals the length of the produced text.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("ParkingLocation").append(')')
    }

    override fun fromJson(reader: JsonReader): ParkingLocation? {
        var type: ParkingLocationType? = null
        var address: String? = null
        // All bits set means every defaulted parameter is still missing; bit 0 stands for type,
        // the only one with a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = parkingLocationTypeAdapter.fromJson(reader)
                    if (type == null) {
                        // An explicit JSON null is rejected with the property name and reader
                        // path, rather than falling back to UNDEFINED.
                        throw Util.unexpectedNull("type", "type", reader)
                    } else {
                        // -1 and -2 gives -2, clearing bit 0; a repeated type key overwrites the
                        // value and leaves the mask unchanged.
                        mask = mask and -2
                    }
                }
                1 -> {
                    address = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -2 means type was read and is non-null, so type!! holds and no default is needed.
        if (mask == -2) {
            return ParkingLocation(type!!, address)
        }
        val ctor = this.constructorRef
            ?: ParkingLocation::class.java.getDeclaredConstructor(
                ParkingLocationType::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"address":"x"} leaves mask at -1, so this path runs and the constructor
        // substitutes UNDEFINED for the null type.
        return ctor.newInstance(type, address, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ParkingLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        parkingLocationTypeAdapter.toJson(writer, value_.type)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
