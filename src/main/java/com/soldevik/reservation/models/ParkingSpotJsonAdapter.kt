/*
 * Converts ParkingSpot to and from a JSON object through Moshi, using child adapters fetched once
 * from the Moshi instance. fromJson reads known keys, skips the rest, and tracks in a bit mask
 * whether the defaulted size arrived. With size present it calls the plain constructor; otherwise
 * it uses a cached reflective constructor that supplies the default. toJson writes id, size and
 * guide in that order.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.amenity.parking.ParkingSpotSize
import java.lang.reflect.Constructor

class ParkingSpotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParkingSpot>() {

    /**
     * Indexes returned by selectName follow this order: 0 id, 1 size, 2 guide.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "size", "guide")

    /**
     * Shared by id and guide since both are plain nullable strings; the last argument only names
     * the property for Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val parkingSpotSizeAdapter: JsonAdapter<ParkingSpotSize> =
        moshi.adapter(ParkingSpotSize::class.java, emptySet(), "size")

    /**
     * Filled on the first read without size, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<ParkingSpot>? = null

    /**
     * Capacity 33 matches the produced text length.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("ParkingSpot").append(')')
    }

    override fun fromJson(reader: JsonReader): ParkingSpot? {
        var id: String? = null
        var size: ParkingSpotSize? = null
        var guide: String? = null
        // Bit 1 stands for size, the second constructor parameter and the only one with a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    size = parkingSpotSizeAdapter.fromJson(reader)
                    if (size == null) {
                        // A JSON null for size fails here instead of becoming UNDEFINED.
                        throw Util.unexpectedNull("size", "size", reader)
                    } else {
                        // -1 and -3 gives -3, clearing bit 1 only.
                        mask = mask and -3
                    }
                }
                2 -> {
                    guide = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -3 means size was read, so size!! holds. Missing id or guide simply stays null.
        if (mask == -3) {
            return ParkingSpot(id, size!!, guide)
        }
        val ctor = this.constructorRef
            ?: ParkingSpot::class.java.getDeclaredConstructor(
                String::class.java,
                ParkingSpotSize::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: {"id":"A"} keeps mask -1, so size is passed as null and the constructor
        // replaces it with UNDEFINED.
        return ctor.newInstance(id, size, guide, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: ParkingSpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("size")
        parkingSpotSizeAdapter.toJson(writer, value_.size)
        writer.name("guide")
        nullableStringAdapter.toJson(writer, value_.guide)
        writer.endObject()
    }
}
