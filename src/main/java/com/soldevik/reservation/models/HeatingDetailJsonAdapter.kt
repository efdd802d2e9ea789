/*
 * Converts HeatingDetail to and from a JSON object with keys "type" and "notesToGuest", using a
 * HeatingType adapter and a NotesToGuest adapter obtained from Moshi at construction. fromJson
 * reads the keys in any order into nullable locals, skips any other key, and builds the detail
 * after endObject. "type" must be present and non-null, while "notesToGuest" may be absent or
 * null. toJson writes "type", then "notesToGuest".
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.amenity.HeatingType

/**
 * Moshi adapter for [HeatingDetail] avoiding use of kotlin reflect
 */
@Suppress("unused")
class HeatingDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<HeatingDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "notesToGuest")
    private val heatingTypeAdapter: JsonAdapter<HeatingType> =
        moshi.adapter(HeatingType::class.java, emptySet(), "type")
    private val nullableNotesToGuestAdapter: JsonAdapter<NotesToGuest> =
        moshi.adapter(NotesToGuest::class.java, emptySet(), "notesToGuest")

    override fun toString(): String {
        // 35 = 21 + 13 ("HeatingDetail") + 1, so the builder never has to grow.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("HeatingDetail").append(")")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): HeatingDetail {
        var type: HeatingType? = null
        var notesToGuest: NotesToGuest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for type throws right here, before the rest of the object
                // is read.
                0 ->
                    type = heatingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "type",
                            "type", reader
                        )
                // No null check: null notes and absent notes both leave this null.
                1 -> notesToGuest = nullableNotesToGuestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue so the reader moves past both the key
                    // and its whole value, nested or not.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return HeatingDetail(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            notesToGuest = notesToGuest
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeatingDetail?) {
        if (value_ == null) {
            throw NullPointerException(
                        "value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        writer.beginObject()
        writer.name("type")
        heatingTypeAdapter.toJson(writer, value_.type)
        writer.name("notesToGuest")
        nullableNotesToGuestAdapter.toJson(writer, value_.notesToGuest)
        writer.endObject()
    }
}
