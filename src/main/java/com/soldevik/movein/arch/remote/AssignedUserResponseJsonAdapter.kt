/*
 * Converts AssignedUserResponse, which holds a first name, a last name and a phone, to and from
 * JSON with Moshi. fromJson collects the three string fields in one pass and skips unknown names.
 * It fails if any field is null or absent. toJson writes the fields back in the same order.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssignedUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssignedUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
            "phone")

    /**
     * One string adapter serves all three fields, so a change to how strings are read affects each
     * of them.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    /**
     * Capacity 42 equals the length of GeneratedJsonAdapter(AssignedUserResponse).
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("AssignedUserResponse").append(')') }

    override fun fromJson(reader: JsonReader): AssignedUserResponse {
        var firstName: String? = null
        var lastName: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices 0 to 2 follow the order of options. An explicit null throws at once, and a
            // repeated key keeps the last value.
            when (reader.selectName(options)) {
                0 -> firstName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("firstName", "firstName", reader)

                1 -> lastName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("lastName", "lastName", reader)

                2 -> phone = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("phone", "phone", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after endObject, so a missing field is reported once the whole
        // object has been consumed.
        return AssignedUserResponse(
            firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
            lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
            phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
        )
    }

    /**
     * Throws on a null value rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: AssignedUserResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
