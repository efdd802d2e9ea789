/*
 * Moshi adapter for EnvelopeSuccessful that resolves T from the single type argument supplied at
 * construction. It then reads or writes an object whose data field must be present and non-null.
 * Unknown keys are skipped while reading.
 */
package com.soldevik.httpclient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

internal class EnvelopeSuccessfulJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<EnvelopeSuccessful<T>>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Construction fails unless exactly one type is given, for example String for
     * EnvelopeSuccessful<String>, and that type selects the payload adapter.
     */
    private val tNullableAnyAdapter: JsonAdapter<T> = run {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
        val type = types[0]
        moshi.adapter<T>(type, emptySet(), "data")
    }

    override fun toString(): String = "GeneratedJsonAdapter(EnvelopeSuccessful)"

    override fun fromJson(reader: JsonReader): EnvelopeSuccessful<T> {
        var data_: T? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data_ = tNullableAnyAdapter.fromJson(reader)
                    // A JSON null payload is rejected here even when T is nullable.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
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
        // Throws when data never appeared, for example with input {"other":1}, because the skipped
        // key leaves data_ null.
        return EnvelopeSuccessful(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EnvelopeSuccessful<T>?) {
        // A null envelope cannot be written unless the adapter is wrapped in nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
