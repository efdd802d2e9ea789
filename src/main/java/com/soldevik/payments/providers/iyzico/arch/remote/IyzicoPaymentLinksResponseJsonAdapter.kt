/*
 * Converts the links response to and from JSON, reading and writing the three URL strings through
 * one shared String adapter. fromJson collects each value into a nullable local as its name
 * arrives, in any order, then builds the object only after the JSON object ends. toJson writes the
 * names back in a fixed order: redirectURL, successURL, failureURL.
 */
package com.soldevik.payments.providers.iyzico.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class IyzicoPaymentLinksResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<IyzicoPaymentLinksResponse>() {
    /**
     * selectName returns 0, 1 or 2 for these names in this order, and the when branches depend on
     * that order, so reordering this list without the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redirectURL",
            "successURL", "failureURL")

    /**
     * The same String adapter reads and writes all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "redirectUrl")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("IyzicoPaymentLinksResponse").append(')') }

    override fun fromJson(reader: JsonReader): IyzicoPaymentLinksResponse {
        var redirectUrl: String? = null
        var successUrl: String? = null
        var failureUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null value throws here, naming both the property and its JSON key;
                // for example {"redirectURL": null} fails before any later field is read.
                0 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("redirectUrl", "redirectURL", reader)
                1 -> successUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("successUrl", "successURL", reader)
                2 -> failureUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("failureUrl", "failureURL", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null and throws; for example, an object holding only
        // redirectURL and successURL fails on failureUrl.
        return IyzicoPaymentLinksResponse(
                redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl",
                        "redirectURL", reader),
                successUrl = successUrl ?: throw Util.missingProperty("successUrl", "successURL",
                        reader),
                failureUrl = failureUrl ?: throw Util.missingProperty("failureUrl", "failureURL",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IyzicoPaymentLinksResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redirectURL")
        stringAdapter.toJson(writer, value_.redirectUrl)
        writer.name("successURL")
        stringAdapter.toJson(writer, value_.successUrl)
        writer.name("failureURL")
        stringAdapter.toJson(writer, value_.failureUrl)
        writer.endObject()
    }
}
