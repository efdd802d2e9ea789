/*
 * Reads and writes ParkingLevel as a JSON object with type and floor, following the same pattern
 * as ParkingAccessJsonAdapter. A missing type leaves bit 0 of mask0 set, so construction goes
 * through Kotlin's defaults constructor, which fills type with ParkingLevelType.UNDEFINED. An
 * explicit null type is rejected. floor may be absent or null, and in both cases it becomes null.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.amenity.parking.ParkingLevelType
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ParkingLevel].
 */
class ParkingLevelJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingLevel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "floor"
    )

    private val parkingLevelTypeAdapter: JsonAdapter<ParkingLevelType?> = moshi.adapter(ParkingLevelType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "floor")

    /**
     * Looked up once, on the first object that lacks type, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<ParkingLevel>? = null
    override fun toString(): String {
        // 34 is the exact length of GeneratedJsonAdapter(ParkingLevel): 21 + 12 + 1.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("ParkingLevel").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ParkingLevel {
        var result0: ParkingLevelType? = null
        var result1: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    result0 = parkingLevelTypeAdapter.fromJson(reader)
                    if (result0 == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> result1 = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"floor":"2"}, mask0 stays -1 and the result is ParkingLevel(UNDEFINED, "2"); with a
        // type key present, mask0 is 0xfffffffe and the direct constructor is used.
        return if (mask0 == 0xfffffffe.toInt()) {
            ParkingLevel(
                    type = result0!!,
                    floor = result1
            )
        } else {
            val localConstructor: Constructor<ParkingLevel> = this.constructorRef ?:
            ParkingLevel::class.java.getDeclaredConstructor(ParkingLevelType::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot, and mask0 tells the
            // constructor which parameters to replace with their defaults.
            localConstructor.newInstance(
                    result0,
                    result1,
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ParkingLevel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // type is non-null here, so it is always written; floor may be written as null.
        writer.name("type")
        parkingLevelTypeAdapter.toJson(writer, value_.type)
        writer.name("floor")
        nullableStringAdapter.toJson(writer, value_.floor)
        writer.endObject()
    }
}
