/*
 * Converts a NotesToGuest to and from a JSON object that holds one required markdown string.
 * fromJson scans all keys, keeps the last markdown value and skips the others, then builds the
 * object after endObject. toJson writes the single field back.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotesToGuestJsonAdapter(moshi: Moshi) : JsonAdapter<NotesToGuest>() {

    /**
     * selectName returns 0 for markdown and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("markdown")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "markdown")

    override fun toString(): String {
        // 34 is 21 prefix characters plus 12 for NotesToGuest plus 1 for the parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("NotesToGuest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NotesToGuest {
        var markdown: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An empty string is accepted here; only a JSON null throws.
                    markdown = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markdown",
                            "markdown", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without markdown, such as {}, throws missingProperty.
        return NotesToGuest(
                markdown = markdown ?: throw Util.missingProperty("markdown", "markdown",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotesToGuest?) {
        // A null input throws before anything is written, so the writer is left untouched.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("markdown")
        stringAdapter.toJson(writer, value_.markdown)
        writer.endObject()
    }
}
