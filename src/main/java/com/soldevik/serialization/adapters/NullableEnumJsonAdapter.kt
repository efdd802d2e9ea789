/*
 * Wraps Moshi's EnumJsonAdapter so that both unrecognised names and a JSON null decode to one
 * fallback constant. Writing is delegated unchanged.
 */
package com.soldevik.serialization.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.adapters.EnumJsonAdapter

class NullableEnumJsonAdapter<T : Enum<T>>(enumType: Class<T>, private val fallbackValue: T) : JsonAdapter<T>() {
    private val delegate = EnumJsonAdapter.create(enumType)
        .withUnknownFallback(fallbackValue)

    override fun fromJson(reader: JsonReader): T? {
        // The token is inspected without consuming it, so the delegate still receives the string
        // token to read.
        return if (reader.peek() != JsonReader.Token.NULL) {
            delegate.fromJson(reader)
        } else {
            // The null token must be consumed here. Otherwise the reader would not advance and the
            // next read would fail.
            reader.nextNull<T>()
            fallbackValue
        }
    }

    override fun toJson(writer: JsonWriter, value: T?) {
        delegate.toJson(writer, value)
    }
}
