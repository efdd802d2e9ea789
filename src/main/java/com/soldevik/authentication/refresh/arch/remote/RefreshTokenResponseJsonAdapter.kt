/*
 * Moshi adapter between RefreshTokenResponse and a JSON object with one accessToken string.
 * fromJson reads fields until the object ends, keeping accessToken and discarding the rest, then
 * constructs the response; toJson emits just that field, using a string adapter from the Moshi
 * instance.
 */
package com.soldevik.authentication.refresh.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefreshTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "accessToken")

    /**
     * Capacity 42 is the exact length: 21 prefix chars, 20 for the class name, 1 paren.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("RefreshTokenResponse").append(')') }

    public override fun fromJson(reader: JsonReader): RefreshTokenResponse {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName gives 0 for accessToken and -1 for any other name; an explicit null
                // value throws.
                0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RefreshTokenResponse(
            accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RefreshTokenResponse?) {
        // Null input is rejected; callers wanting null support wrap this adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }
}
