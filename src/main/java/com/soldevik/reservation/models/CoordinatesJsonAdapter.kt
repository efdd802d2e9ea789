/*
 * Converts Coordinates to and from a JSON object with keys "lat" and "lng", both required, and one
 * Double adapter from Moshi serves both fields. fromJson reads names in any order and ignores
 * unknown ones. Only after endObject does it check that both were seen, so {"lat": 1.5} fails with
 * a missing-property error for lng. {"lat": null} instead fails at once as an unexpected null.
 * toJson writes lat, then lng.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Coordinates] avoiding use of kotlin reflect
 */
@Suppress("unused")
class CoordinatesJsonAdapter(moshi: Moshi) :
    JsonAdapter<Coordinates>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("lat", "lng")
    /**
     * Shared by lat and lng, since both are plain Double values.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun toString(): String {
        // 33 = 21 ("GeneratedJsonAdapter(") + 11 ("Coordinates") + 1 (")"), the exact output
        // length.
        val sb = StringBuilder(33)
        sb.append("GeneratedJsonAdapter(").append("Coordinates").append(")")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Coordinates {
        var lat: Double? = null
        var lng: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lat", "lat",
                            reader
                        )
                1 ->
                    lng = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "lng", "lng",
                            reader
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The locals are nullable so an absent key can be told apart from a read value, and both
        // checks run here after the whole object is consumed.
        return Coordinates(
            lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
            lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Coordinates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
}
