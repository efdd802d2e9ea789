/*
 * Moshi adapter that reads and writes StripePublishableKeyResponse as a JSON object with one
 * string field, "key". Reading walks the object's fields, matches each name against a prepared
 * options table and skips unknown ones. Writing emits only the key.
 */
package com.soldevik.payments.providers.stripe.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripePublishableKeyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StripePublishableKeyResponse>() {
    /**
     * Index 0 of this table is "key", and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("StripePublishableKeyResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StripePublishableKeyResponse {
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for key is rejected here instead of being stored.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    // Both the unknown name and its value are skipped, so extra fields in the
                    // payload do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If key never appeared, the read fails with a missing-property error. If it appeared
        // twice, the last value wins.
        return StripePublishableKeyResponse(
            key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StripePublishableKeyResponse?) {
        // Null values are refused here, and wrapping the adapter with nullSafe() handles them
        // instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
