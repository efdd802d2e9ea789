/*
 * Moshi adapter that reads and writes MagicLinkRequestPayload as a JSON object holding a single
 * "username" string.
 */
package com.soldevik.login.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MagicLinkRequestPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MagicLinkRequestPayload>() {
    /**
     * Index 0 in these options is the "username" name that selectName matches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("username")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "username")

    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("MagicLinkRequestPayload").append(')') }

    /**
     * Loops over every field. A repeated "username" overwrites the earlier value, and unknown
     * names are skipped along with their values.
     */
    override fun fromJson(reader: JsonReader): MagicLinkRequestPayload {
        var username: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for username is rejected here rather than treated as
                // missing.
                0 -> username = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("username", "username", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing username is reported only after the whole object has been read.
        return MagicLinkRequestPayload(
            username = username ?: throw Util.missingProperty("username", "username",
                    reader)
        )
    }

    /**
     * A null value throws, so callers needing nulls must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: MagicLinkRequestPayload?) {
        if (value_ == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.endObject()
    }
}
