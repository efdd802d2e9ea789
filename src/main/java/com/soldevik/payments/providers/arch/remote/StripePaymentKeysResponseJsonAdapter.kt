/*
 * Moshi JSON adapter for StripePaymentKeysResponse. fromJson reads one object, keeps clientSecret,
 * skips unknown fields, and throws if the secret is null or missing. toJson writes only
 * clientSecret and rejects a null value.
 */
package com.soldevik.payments.providers.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StripePaymentKeysResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StripePaymentKeysResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("clientSecret")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "clientSecret")

    override fun toString(): String = "GeneratedJsonAdapter(StripePaymentKeysResponse)"

    override fun fromJson(reader: JsonReader): StripePaymentKeysResponse {
        var clientSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is clientSecret within options. -1 marks an unknown name, and both that name
            // and its value are skipped.
            when (reader.selectName(options)) {
                0 -> clientSecret = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("clientSecret", "clientSecret", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"other":1} has no clientSecret, so missingProperty is thrown here.
        return StripePaymentKeysResponse(clientSecret = clientSecret
            ?: throw Util.missingProperty("clientSecret", "clientSecret", reader))
    }

    /**
     * Throws on null; use nullSafe() on the adapter to emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: StripePaymentKeysResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clientSecret")
        stringAdapter.toJson(writer, value_.clientSecret)
        writer.endObject()
    }
}
