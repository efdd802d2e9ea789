/*
 * Moshi adapter that reads and writes IntroMessagePayload. Both fields are non-null strings, so
 * one string adapter serves both. fromJson collects the values by key index and skips unknown
 * keys. It rejects a null or missing field, and toJson writes mobileClientId and then text.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IntroMessagePayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IntroMessagePayload>() {
    /**
     * "mobileClientId" maps to index 0 and "text" to index 1, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobileClientId", "text")

    /**
     * The name "mobileClientId" is only used in error messages, so the same adapter is reused for
     * text.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "mobileClientId")

    /**
     * The capacity of 41 is 21 for "GeneratedJsonAdapter(" plus 19 for the class name plus 1 for
     * ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("IntroMessagePayload").append(')')
    }

    override fun fromJson(reader: JsonReader): IntroMessagePayload {
        var mobileClientId: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The adapter returns null for a JSON null, so the elvis throw turns an
                    // explicit null into an unexpectedNull error.
                    mobileClientId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("mobileClientId", "mobileClientId", reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("text", "text", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is still null here and fails with missingProperty. For
        // example, {"text":"hi"} fails on mobileClientId.
        return IntroMessagePayload(
            mobileClientId = mobileClientId ?: throw Util.missingProperty("mobileClientId",
                "mobileClientId", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    /**
     * Throws on a null payload instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: IntroMessagePayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileClientId")
        stringAdapter.toJson(writer, value_.mobileClientId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }
}
