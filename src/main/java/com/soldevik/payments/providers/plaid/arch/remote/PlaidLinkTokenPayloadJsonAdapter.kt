/*
 * Converts PlaidLinkTokenPayload to and from a JSON object with a single cityCode string. Reading
 * walks every name, keeps cityCode and skips everything else. Writing emits a one-key object. Both
 * directions throw instead of producing or writing a null city code.
 */
package com.soldevik.payments.providers.plaid.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PlaidLinkTokenPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<PlaidLinkTokenPayload>() {
    /**
     * Index 0 stands for cityCode, and selectName returns -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cityCode")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cityCode")

    override fun fromJson(reader: JsonReader): PlaidLinkTokenPayload {
        var cityCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here rather than stored. If the key appears
                // twice, the later value wins.
                0 -> cityCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cityCode",
                        "cityCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves cityCode null, and that raises missingProperty.
        return PlaidLinkTokenPayload(
            cityCode = cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader)
        )
    }

    /**
     * A null value is refused, so callers must wrap the adapter with nullSafe to write nulls.
     */
    override fun toJson(writer: JsonWriter, value_: PlaidLinkTokenPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cityCode")
        stringAdapter.toJson(writer, value_.cityCode)
        writer.endObject()
    }

    /**
     * The capacity matches the result length: 21 + 21 + 1 = 43 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PlaidLinkTokenPayload").append(')')
    }
}
