/*
 * Converts Cooling to and from a JSON object with keys "items" and "notesToGuest", passing each
 * value to an adapter built once from the Moshi given to the constructor. fromJson matches each
 * name against the precomputed options and keeps values in nullable locals. It skips unknown names
 * and builds Cooling only after endObject, so a missing "items" is reported once the whole object
 * has been read. toJson writes the two names in the same order.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [Cooling] avoiding use of kotlin reflect
 */
@Suppress("unused")
class CoolingJsonAdapter(moshi: Moshi) :
    JsonAdapter<Cooling>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items", "notesToGuest")
    /**
     * MutableList::class.java maps to java.util.List, so this asks Moshi for a List<CoolingDetail>
     * adapter.
     */
    private val listOfCoolingDetailAdapter: JsonAdapter<List<CoolingDetail>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java, CoolingDetail::class.java
        ), emptySet(), "items"
    )
    private val nullableNotesToGuestAdapter: JsonAdapter<NotesToGuest> =
        moshi.adapter(NotesToGuest::class.java, emptySet(), "notesToGuest")

    override fun toString(): String {
        // Capacity 29 is the exact length of "GeneratedJsonAdapter(Cooling)": 21 + 7 + 1.
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("Cooling").append(")")
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): Cooling {
        var items: List<CoolingDetail>? = null
        var notesToGuest: NotesToGuest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not listed; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 ->
                    items = listOfCoolingDetailAdapter.fromJson(reader)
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

        return Cooling(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            notesToGuest = notesToGuest
        )
    }

    override fun toJson(writer: JsonWriter, value_: Cooling?) {
        if (value_ == null) {
            throw NullPointerException(
                        "value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }
        writer.beginObject()
        writer.name("items")
        listOfCoolingDetailAdapter.toJson(writer, value_.items)
        writer.name("notesToGuest")
        nullableNotesToGuestAdapter.toJson(writer, value_.notesToGuest)
        writer.endObject()
    }
}
