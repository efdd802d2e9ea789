/*
 * Moshi adapter that reads and writes EnvelopeFailed as an object with one required error field.
 * Reading scans fields by name and hands the error value to the collection adapter. Unknown keys
 * are skipped, and reading fails if error is absent or null.
 */
package com.soldevik.httpclient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EnvelopeFailedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EnvelopeFailed>() {
    /**
     * Index 0 of this options list maps to the error key in selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("error")

    private val responseErrorCollectionAdapter: JsonAdapter<ResponseErrorCollection> =
        moshi.adapter<ResponseErrorCollection>(ResponseErrorCollection::class.java, emptySet(),
            "error")

    override fun toString(): String = "GeneratedJsonAdapter(EnvelopeFailed)"

    override fun fromJson(reader: JsonReader): EnvelopeFailed {
        var error: ResponseErrorCollection? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws at once, and a repeated error key keeps the last
                    // value.
                    error = responseErrorCollectionAdapter.fromJson(reader)
                    if (error == null) {
                        throw Util.unexpectedNull("error", "error", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without an error key, for example with input {}, throws a
        // missing-property error.
        return EnvelopeFailed(
            error = error ?: throw Util.missingProperty("error", "error", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EnvelopeFailed?) {
        // Null values are rejected, so writing them needs the adapter wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("error")
        responseErrorCollectionAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
