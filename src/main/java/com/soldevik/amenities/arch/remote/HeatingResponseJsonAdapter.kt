/*
 * Converts HeatingResponse to and from JSON, delegating each entry of the items array to whichever
 * adapter Moshi supplies for HeatingDetailResponse. The delegates are resolved once in the
 * constructor. fromJson reads keys in any order into locals, then requires items to be present.
 * toJson writes items and then notesToGuest.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HeatingResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HeatingResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("items", "notesToGuest")

    /**
     * The parameterized type keeps the element type, so Moshi returns a list adapter whose
     * elements go through the HeatingDetailResponse adapter.
     */
    private val listOfHeatingDetailResponseAdapter:
            JsonAdapter<List<HeatingDetailResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HeatingDetailResponse::class.java),
            emptySet(), "items")

    private val nullableNotesToGuestResponseAdapter:
            JsonAdapter<NotesToGuestResponse?> =
        moshi.adapter(NotesToGuestResponse::class.java, emptySet(), "notesToGuest")

    /**
     * 37 is 21 for the prefix, 15 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("HeatingResponse").append(')') }

    override fun fromJson(reader: JsonReader): HeatingResponse {
        var items: List<HeatingDetailResponse>? = null
        var notesToGuest: NotesToGuestResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty list is accepted, but {"items": null} throws here, and an object with
                // no items key throws at missingProperty after the loop.
                0 -> items = listOfHeatingDetailResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("items", "items", reader)
                1 -> notesToGuest = nullableNotesToGuestResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HeatingResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            notesToGuest = notesToGuest
        )
    }

    /**
     * A null value is rejected rather than written, so callers that need JSON null must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: HeatingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        listOfHeatingDetailResponseAdapter.toJson(writer, value_.items)
        writer.name("notesToGuest")
        nullableNotesToGuestResponseAdapter.toJson(writer, value_.notesToGuest)
        writer.endObject()
    }
}
