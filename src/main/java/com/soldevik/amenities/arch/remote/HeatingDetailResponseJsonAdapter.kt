/*
 * Converts HeatingDetailResponse to and from a JSON object using Moshi's streaming reader and
 * writer. The constructor asks the given Moshi once for one delegate adapter per property type,
 * and fromJson and toJson reuse them on every call. Reading gathers fields into local nullable
 * variables in whatever key order they arrive, then checks the required field once the object
 * closes. Writing emits both keys in declaration order.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HeatingDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeatingDetailResponse>() {

    /**
     * Index order must match the when branches in fromJson: 0 is type and 1 is notesToGuest.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "notesToGuest")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")

    private val nullableNotesToGuestResponseAdapter:
            JsonAdapter<NotesToGuestResponse?> =
        moshi.adapter(NotesToGuestResponse::class.java, emptySet(), "notesToGuest")

    /**
     * 43 is the exact length: 21 for the prefix, 21 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("HeatingDetailResponse").append(')') }

    override fun fromJson(reader: JsonReader): HeatingDetailResponse {
        var type: String? = null
        var notesToGuest: NotesToGuestResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"type": null}, fails here; a missing key fails only
                // after endObject, and a repeated key keeps the last value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> notesToGuest = nullableNotesToGuestResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeatingDetailResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            notesToGuest = notesToGuest
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeatingDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("notesToGuest")
        nullableNotesToGuestResponseAdapter.toJson(writer, value_.notesToGuest)
        writer.endObject()
    }
}
