/*
 * Converts RegisterNotificationApiParams to and from a JSON object with one string field, token.
 * fromJson matches each name against a prebuilt options table, keeps the token value and skips any
 * other field, while toJson writes only that field. Both hand the string value itself to an
 * adapter obtained from Moshi.
 */
package com.soldevik.guestapp.core.notifications.register.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Auto generated class. Do not modify!
 */
class RegisterNotificationApiParamsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RegisterNotificationApiParams>() {
    /**
     * selectName returns index 0 for the token name and -1 for any name not in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(RegisterNotificationApiParams)"

    override fun fromJson(reader: JsonReader): RegisterNotificationApiParams {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for token throws at once, and a repeated token key overwrites the
                // earlier value.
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
        // If no token key appeared, token is still null here and missingProperty is thrown, so an
        // input like {"other":1} fails.
        return RegisterNotificationApiParams(
            token = token ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterNotificationApiParams?) {
        // Null values are rejected here, so a null has to be handled by a nullSafe wrapper before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.endObject()
    }
}
