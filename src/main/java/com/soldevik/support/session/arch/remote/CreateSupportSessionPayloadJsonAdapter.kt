/*
 * Converts CreateSupportSessionPayload to and from JSON with Moshi. fromJson collects the fields
 * into nullable locals while scanning the object, so keys may come in any order, and builds the
 * payload only after the closing brace. toJson writes the three keys in a fixed order through one
 * shared String adapter.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateSupportSessionPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CreateSupportSessionPayload>() {
    /**
     * selectName returns a key's position in this list, so this order must match when branches 0,
     * 1 and 2.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of("reservationId", "propertyId", "mobileClientId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reservationId")

    /**
     * 49 is the exact length of the result: 21 characters of prefix, 27 of class name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("CreateSupportSessionPayload").append(')')
        }

    override fun fromJson(reader: JsonReader): CreateSupportSessionPayload {
        var reservationId: String? = null
        var propertyId: String? = null
        var mobileClientId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here, and a repeated key overwrites the earlier
                // value.
                0 -> reservationId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("reservationId", "reservationId", reader)
                1 -> propertyId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("propertyId", "propertyId", reader)
                2 -> mobileClientId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("mobileClientId", "mobileClientId", reader)
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and that is reported as a missing
        // property rather than a null value.
        return CreateSupportSessionPayload(
                reservationId = reservationId ?: throw Util.missingProperty("reservationId",
                "reservationId", reader),
                propertyId = propertyId ?: throw Util.missingProperty("propertyId", "propertyId",
                reader),
                mobileClientId = mobileClientId ?: throw Util.missingProperty("mobileClientId",
                "mobileClientId", reader)
        )
    }

    /**
     * Writing null throws, so callers that need null output wrap the adapter with nullSafe, as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: CreateSupportSessionPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("propertyId")
        stringAdapter.toJson(writer, value_.propertyId)
        writer.name("mobileClientId")
        stringAdapter.toJson(writer, value_.mobileClientId)
        writer.endObject()
    }
}
