/*
 * Reads and writes a Laundry as a JSON object with a single items array. Each element is handled
 * by the list adapter that Moshi builds for a List of LaundryDetail. fromJson tolerates extra keys
 * but requires items.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LaundryJsonAdapter(moshi: Moshi) : JsonAdapter<Laundry>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Types.newParameterizedType keeps the element type, so Moshi applies the LaundryDetail
     * adapter to each entry.
     */
    private val listOfLaundryDetailAdapter: JsonAdapter<List<LaundryDetail>> = moshi.adapter(Types.newParameterizedType(List::class.java, LaundryDetail::class.java), emptySet(), "items")

    override fun toString(): String {
        // 29 is 21 prefix characters plus 7 for Laundry plus 1 for the parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("Laundry").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Laundry {
        var items: List<LaundryDetail>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null items value throws here, while an empty array gives an empty list.
                    items = listOfLaundryDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing items key throws rather than defaulting to an empty list.
        return Laundry(
                items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Laundry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfLaundryDetailAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
