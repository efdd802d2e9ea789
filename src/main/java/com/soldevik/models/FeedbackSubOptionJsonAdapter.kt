/*
 * Converts FeedbackSubOption values to and from JSON objects by sharing a String adapter and a
 * CommentsType adapter from Moshi. Reading fills nullable locals while it scans keys, skips
 * unknown ones, and builds the object only when name, id and commentsType were all seen. Writing
 * emits those three keys in fixed order.
 */
package com.soldevik.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.CommentsType

internal class FeedbackSubOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackSubOption>() {
    /**
     * The selectName index follows this order: 0 is name, 1 is id, 2 is commentsType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "commentsType")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val commentsTypeAdapter: JsonAdapter<CommentsType> = moshi.adapter(CommentsType::class.java, emptySet(), "commentsType")

    /**
     * Capacity 39 is 21 prefix characters plus 17 for FeedbackSubOption plus 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FeedbackSubOption").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackSubOption {
        var name: String? = null
        var id: String? = null
        var commentsType: CommentsType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                // A JSON null throws unexpectedNull here, and an absent key throws missingProperty
                // after the loop.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                2 -> commentsType =
                    commentsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsType", "commentsType", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so missing fields are reported only after every
        // key has been read.
        reader.endObject()
        return FeedbackSubOption(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            commentsType = commentsType ?: throw Util.missingProperty("commentsType", "commentsType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackSubOption?) {
        // A null value throws instead of writing JSON null, unless the adapter is wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("commentsType")
        commentsTypeAdapter.toJson(writer, value_.commentsType)
        writer.endObject()
    }
}
