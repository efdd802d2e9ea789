/*
 * Reads and writes WifiResponse as a JSON object with Moshi, and both ssid and password are
 * required. fromJson collects the two values in any order and skips unknown keys. It throws if
 * either value is null while reading, or still absent once the object is closed. toJson writes
 * ssid, then password.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WifiResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WifiResponse>() {
    /**
     * Index 0 is ssid and index 1 is password, and the when in fromJson depends on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssid", "password")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "ssid")

    override fun toString(): String = "GeneratedJsonAdapter(WifiResponse)"

    override fun fromJson(reader: JsonReader): WifiResponse {
        var ssid: String? = null
        var password: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ssid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssid", "ssid", reader)
                1 -> password = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("password", "password", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Both checks run only after the object is closed. If both keys are missing, the ssid
        // error is the one thrown, because it is evaluated first.
        reader.endObject()
        return WifiResponse(
            ssid = ssid ?: throw Util.missingProperty("ssid", "ssid", reader),
            password = password ?: throw Util.missingProperty("password", "password", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WifiResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssid")
        stringAdapter.toJson(writer, value_.ssid)
        writer.name("password")
        stringAdapter.toJson(writer, value_.password)
        writer.endObject()
    }
}
