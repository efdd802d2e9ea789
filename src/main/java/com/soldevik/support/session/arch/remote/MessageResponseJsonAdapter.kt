/*
 * Converts MessageResponse to and from a JSON object with the keys id, text, timestamp and format.
 * Strings go through one shared String adapter, and the timestamp goes through a ZonedDateTime
 * adapter; both come from the Moshi instance passed in. Reading skips unknown keys and fails on a
 * required value that is null or missing. Writing emits all four keys in a fixed order.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class MessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MessageResponse>() {
    /**
     * The position of each name here is the number selectName returns, so the branches 0 to 3 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "text", "timestamp", "format")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(
        ZonedDateTime::class.java,
        emptySet(),
        "timestamp"
    )

    override fun toString(): String {
        // The capacity matches the result GeneratedJsonAdapter(MessageResponse): 21 + 15 + 1 = 37
        // characters.
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(")
            append("MessageResponse")
            append(')')
        }
    }

    override fun fromJson(reader: JsonReader): MessageResponse {
        // Each local starts null, so a value that is still null after the loop means its key never
        // appeared; if a key repeats, the last value wins.
        var id: String? = null
        var text: String? = null
        var timestamp: ZonedDateTime? = null
        var format: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null is rejected here with unexpectedNull, while an absent
                    // key is caught only after endObject, by missingProperty.
                    id = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }

                2 -> {
                    timestamp = zonedDateTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                }

                3 -> {
                    format = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("format", "format", reader)
                }
            }
        }
        reader.endObject()
        return MessageResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            format = format ?: throw Util.missingProperty("format", "format", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, and all four are written even
        // when a string is empty.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("format")
        stringAdapter.toJson(writer, value_.format)
        writer.endObject()
    }
}
