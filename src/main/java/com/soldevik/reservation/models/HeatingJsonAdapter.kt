/*
 * Converts Heating to and from a JSON object whose "items" array is required and whose
 * "notesToGuest" is optional. Each array element goes through the list adapter Moshi builds for
 * List<HeatingDetail>, so an exception from any element propagates out of fromJson. fromJson
 * collects both keys into locals, ignores unknown keys, and checks for a missing "items" only
 * after endObject. An empty array is accepted and gives an empty list. toJson writes "items", then
 * "notesToGuest".
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Heating] avoiding use of kotlin reflect
 */
@Suppress("unused")
class HeatingJsonAdapter(moshi: Moshi) :
    JsonAdapter<Heating>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "notesToGuest")
    private val listOfHeatingDetailAdapter: JsonAdapter<List<HeatingDetail>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, HeatingDetail::class.java
        ), emptySet(), "items"
    )
    private val nullableNotesToGuestAdapter: JsonAdapter<NotesToGuest> =
        moshi.adapter(NotesToGuest::class.java, emptySet(), "notesToGuest")

    override fun toString(): String {
        // 29 = 21 + 7 ("Heating") + 1, the exact length of the returned text.
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("Heating").append(")")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Heating {
        var items: List<HeatingDetail>? = null
        var notesToGuest: NotesToGuest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "items": null throws here, unlike a missing key, which is caught at
                // construction below.
                0 ->
                    items = listOfHeatingDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                1 -> notesToGuest = nullableNotesToGuestAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return Heating(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            notesToGuest = notesToGuest
        )
    }

    override fun toJson(writer: JsonWriter, value_: Heating?) {
        if (value_ == null) {
            throw NullPointerException(
                        "value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        writer.beginObject()
        writer.name("items")
        listOfHeatingDetailAdapter.toJson(writer, value_.items)
        writer.name("notesToGuest")
        nullableNotesToGuestAdapter.toJson(writer, value_.notesToGuest)
        writer.endObject()
    }
}
