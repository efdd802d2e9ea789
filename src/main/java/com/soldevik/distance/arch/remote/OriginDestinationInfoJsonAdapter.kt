/*
 * Converts between JSON objects and OriginDestinationInfo, reading distance, duration and status
 * and skipping any other key. A single DistanceInfo adapter serves both distance and duration,
 * which may be null or absent, while status is required.
 */
package com.soldevik.distance.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OriginDestinationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OriginDestinationInfo>() {
    /**
     * Indexes 0, 1 and 2 here match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("distance", "duration", "status")
    private val nullableDistanceInfoAdapter = moshi.adapter<DistanceInfo?>(DistanceInfo::class.java, emptySet(), "distance")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")

    override fun toString(): String = "GeneratedJsonAdapter(OriginDestinationInfo)"

    override fun fromJson(reader: JsonReader): OriginDestinationInfo {
        reader.beginObject()
        var distance: DistanceInfo? = null
        var duration: DistanceInfo? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On -1 the unknown name is still unread, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> distance = nullableDistanceInfoAdapter.fromJson(reader)
                1 -> duration = nullableDistanceInfoAdapter.fromJson(reader)
                // A present null status fails immediately, while an absent one fails after the
                // loop when the object is built.
                2 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // Missing distance or duration keys simply stay null, so an object holding only a status
        // string decodes with both values null.
        return OriginDestinationInfo(
                distance = distance,
                duration = duration,
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OriginDestinationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("distance")
        nullableDistanceInfoAdapter.toJson(writer, value_.distance)
        writer.name("duration")
        nullableDistanceInfoAdapter.toJson(writer, value_.duration)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
