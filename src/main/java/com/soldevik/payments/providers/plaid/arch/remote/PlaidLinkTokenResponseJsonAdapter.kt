/*
 * Reads and writes PlaidLinkTokenResponse as a JSON object holding one token string. Unknown keys
 * are skipped while reading, and a null or absent token makes fromJson throw. As a result, a
 * parsed response always has a token.
 */
package com.soldevik.payments.providers.plaid.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlaidLinkTokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlaidLinkTokenResponse>() {
    /**
     * Only token is matched (index 0), and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    override fun fromJson(reader: JsonReader): PlaidLinkTokenResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A token given as JSON null fails at once. A repeated token key keeps the last
                // value.
                0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end of the object without a token raises missingProperty.
        return PlaidLinkTokenResponse(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    /**
     * Writing a null response throws, and the nullSafe wrapper is the way to allow nulls.
     */
    override fun toJson(writer: JsonWriter, value_: PlaidLinkTokenResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }

    /**
     * The capacity equals the result length: 21 + 22 + 1 = 44 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PlaidLinkTokenResponse").append(')')
    }
}
