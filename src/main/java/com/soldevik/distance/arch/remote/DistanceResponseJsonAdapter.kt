/*
 * Converts between JSON objects and DistanceResponse using Moshi. It reads and writes the keys
 * status, error_message, origin_addresses, destination_addresses and rows. Each field goes through
 * a delegate adapter that is fetched once from the Moshi instance at construction. The rows key
 * passes on to the OriginInfo list adapter, and from there to OriginDestinationInfo. Reading
 * throws when a required key is absent or null; only error_message may be either.
 */
package com.soldevik.distance.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DistanceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DistanceResponse>() {
    /**
     * The indexes follow this order, so the fromJson when branches 0 to 4 must stay in step with
     * it.
     */
    private val options = JsonReader.Options.of("status", "error_message", "origin_addresses",
            "destination_addresses", "rows")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "error")
    /**
     * This one list adapter serves both address lists.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "origins")
    private val listOfOriginInfoAdapter = moshi.adapter<List<OriginInfo>>(Types.newParameterizedType(List::class.java, OriginInfo::class.java), emptySet(), "rows")

    override fun toString(): String = "GeneratedJsonAdapter(DistanceResponse)"

    override fun fromJson(reader: JsonReader): DistanceResponse {
        reader.beginObject()
        var status: String? = null
        var error: String? = null
        var origins: List<String>? = null
        var destinations: List<String>? = null
        var rows: List<OriginInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its whole value are skipped and the key is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with a JSON null fails here with unexpectedNull, while a key that
                // never appears fails after the loop with missingProperty. A repeated key keeps
                // its last value.
                0 -> status = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("status", "status", reader)
                1 -> error = nullableStringAdapter.fromJson(reader)
                2 -> origins = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("origins", "origin_addresses", reader)
                3 -> destinations = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("destinations", "destination_addresses", reader)
                4 -> rows = listOfOriginInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("rows", "rows", reader)
            }
        }
        reader.endObject()
        // Any required local still null here means its key never appeared in the object.
        return DistanceResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                error = error,
                origins = origins ?: throw Util.missingProperty("origins",
                        "origin_addresses", reader),
                destinations = destinations ?: throw Util.missingProperty("destinations",
                        "destination_addresses", reader),
                rows = rows ?: throw Util.missingProperty("rows", "rows", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DistanceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("error_message")
        // A null error is passed to the nullable adapter rather than skipped, so whether the key
        // is emitted follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("origin_addresses")
        listOfStringAdapter.toJson(writer, value_.origins)
        writer.name("destination_addresses")
        listOfStringAdapter.toJson(writer, value_.destinations)
        writer.name("rows")
        listOfOriginInfoAdapter.toJson(writer, value_.rows)
        writer.endObject()
    }
}
