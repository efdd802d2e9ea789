/*
 * Converts between JSON and property detail responses. Title and type share one string adapter and
 * must appear with non-null values. Notes to guest and link use nullable adapters and stay null
 * when they are missing or null. Parsing walks the object once, skips unknown keys and checks the
 * required fields after the closing brace. Writing emits the four keys in a fixed order.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.amenities.arch.remote.NotesToGuestResponse

class PropertyDetailResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<PropertyDetailResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("title", "type", "notesToGuest", "link")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            setOf(), "title")
    /**
     * A JSON null read through this adapter is stored without error, unlike the required string
     * keys.
     */
    private val nullableNotesToGuestResponseAdapter: JsonAdapter<NotesToGuestResponse?> =
            moshi.adapter<NotesToGuestResponse?>(NotesToGuestResponse::class.java, setOf(),
            "notesToGuest")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, setOf(), "link")

    override fun toString(): String {
        val __sb = StringBuilder(44)
        __sb.append("GeneratedJsonAdapter(PropertyDetailResponse)")
        return __sb.toString()
    }

    override fun fromJson(reader: JsonReader): PropertyDetailResponse {
        var title: String? = null
        var type: String? = null
        var notesToGuest: NotesToGuestResponse? = null
        var link: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A literal null for title or type fails at once with unexpectedNull, before any
                // later keys are read.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                // There is no null check here: an explicit null and a missing key both leave the
                // field null.
                2 -> notesToGuest = nullableNotesToGuestResponseAdapter.fromJson(reader)
                3 -> link = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, input with only title and link fails with missingProperty for type, while
        // input with title and type alone yields null notes and a null link.
        return PropertyDetailResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                notesToGuest = notesToGuest,
                link = link
        )
    }

    override fun toJson(writer: JsonWriter, value_: PropertyDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("notesToGuest")
        nullableNotesToGuestResponseAdapter.toJson(writer, value_.notesToGuest)
        writer.name("link")
        nullableStringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
