/*
 * Reads and writes ParkingAccess as a JSON object with the keys type, pin and deviceSerialNumber.
 * fromJson collects each key into a local and uses a bit mask to record whether type was seen.
 * When type is present it calls the constructor directly; when type is absent it calls a defaults
 * constructor, found by reflection and cached in constructorRef. toJson writes the three keys in a
 * fixed order through the same delegate adapters.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.amenity.parking.ParkingAccessType
import java.io.IOException
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [ParkingAccess].
 */
class ParkingAccessJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingAccess>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches 0,
     * 1 and 2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "type",
            "pin",
            "deviceSerialNumber"
    )

    private val parkingAccessTypeAdapter: JsonAdapter<ParkingAccessType?> = moshi.adapter(ParkingAccessType::class.java, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "pin")

    /**
     * Filled on first use by the defaults path and volatile so other threads see it; if two
     * threads race, both look up the same constructor, so either write gives the same result.
     */
    @Volatile
    private var constructorRef: Constructor<ParkingAccess>? = null
    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("ParkingAccess").append(')')
        }
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ParkingAccess {
        var result0: ParkingAccessType? = null
        var result1: String? = null
        var result2: String? = null
        // Every bit starts set, meaning "use the default"; reading type clears bit 0, so -1
        // becomes 0xfffffffe.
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
                    result0 = parkingAccessTypeAdapter.fromJson(reader)
                    if (result0 == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> result1 = nullableStringAdapter.fromJson(reader)
                2 -> result2 = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For {"pin":"1234"}, type never arrives and mask0 stays -1, so the else branch lets the
        // defaults constructor supply type; with type present the mask equals 0xfffffffe and the
        // plain constructor runs.
        return if (mask0 == 0xfffffffe.toInt()) {
            ParkingAccess(
                    type = result0!!,
                    pin = result1,
                    deviceSerialNumber = result2
            )
        } else {
            val localConstructor: Constructor<ParkingAccess> = this.constructorRef ?:
            ParkingAccess::class.java.getDeclaredConstructor(
                    ParkingAccessType::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                    result0,
                    result1,
                    result2,
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ParkingAccess?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        parkingAccessTypeAdapter.toJson(writer, value_.type)
        writer.name("pin")
        nullableStringAdapter.toJson(writer, value_.pin)
        writer.name("deviceSerialNumber")
        nullableStringAdapter.toJson(writer, value_.deviceSerialNumber)
        writer.endObject()
    }
}
