/*
 * Converts the keys response to and from JSON by reading or writing one "links" object and passing
 * its contents to the links adapter the given Moshi supplies. Reading fails if links is absent or
 * null, and any other name is skipped with its value.
 */
package com.soldevik.payments.providers.iyzico.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IyzicoPaymentKeysResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<IyzicoPaymentKeysResponse>() {
    /**
     * selectName returns index 0 for "links" and -1 for any other name, which the branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("links")

    private val iyzicoPaymentLinksResponseAdapter: JsonAdapter<IyzicoPaymentLinksResponse> =
            moshi.adapter(IyzicoPaymentLinksResponse::class.java, emptySet(), "links")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("IyzicoPaymentKeysResponse").append(')') }

    override fun fromJson(reader: JsonReader): IyzicoPaymentKeysResponse {
        var links: IyzicoPaymentLinksResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A later duplicate "links" key overwrites the earlier one, and an explicit JSON
                // null throws rather than being stored.
                0 -> links = iyzicoPaymentLinksResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("links", "links", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // links is still null here only when the key never appeared, so this throws a
        // missing-property error.
        return IyzicoPaymentKeysResponse(
                links = links ?: throw Util.missingProperty("links", "links", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IyzicoPaymentKeysResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        iyzicoPaymentLinksResponseAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
