/*
 * Moshi adapter between RefreshTokenParams and a JSON object with one refreshToken string.
 * fromJson keeps that field's value, skips any other names and then builds the params; toJson
 * writes the single field. The string itself goes through an adapter taken from the Moshi
 * instance.
 */
package com.soldevik.authentication.refresh.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RefreshTokenParamsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshTokenParams>() {
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "refreshToken")

    /**
     * Capacity 40 fits exactly: 21 chars of prefix, 18 of the class name, 1 closing paren.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("RefreshTokenParams").append(')') }

    public override fun fromJson(reader: JsonReader): RefreshTokenParams {
        var refreshToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is refreshToken; a JSON null throws, and a repeated key keeps the last
                // value.
                0 -> refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves the local null, so this throws a missing-property error.
        return RefreshTokenParams(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RefreshTokenParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value_.refreshToken)
        writer.endObject()
    }
}
