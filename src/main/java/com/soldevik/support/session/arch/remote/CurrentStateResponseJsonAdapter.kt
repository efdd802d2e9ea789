/*
 * Reads and writes CurrentStateResponse as JSON with Moshi, handing each field to an adapter
 * fetched from the Moshi instance at construction. fromJson collects the fields into nullable
 * locals in any order, skips unknown keys and checks the required fields only after endObject.
 * toJson always writes all six keys in declaration order.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import org.threeten.bp.ZonedDateTime

class CurrentStateResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentStateResponse>() {
    /**
     * selectName returns an index into this list, so the order must stay aligned with branches 0
     * to 5.
     */
    private val options: JsonReader.Options =
    JsonReader.Options.of("mobileClientId", "name", "title", "timestamp", "commentId", "messages")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "mobileClientId")

    /**
     * Shared by title and commentId; unlike stringAdapter, a null result from it is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "title"
        )

    /**
     * The timestamp format depends entirely on the ZonedDateTime adapter that the supplied Moshi
     * instance resolves.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(
            ZonedDateTime::class.java,
            emptySet(), "timestamp"
        )

    /**
     * Built from a parameterized List type so that Moshi picks an element adapter for
     * MessageResponse.
     */
    private val listOfMessageResponseAdapter: JsonAdapter<List<MessageResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MessageResponse::class.java
            ),
            emptySet(), "messages"
        )

    /**
     * 42 is the exact output length: 21 characters of prefix, 20 of class name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("CurrentStateResponse").append(')')
        }

    override fun fromJson(reader: JsonReader): CurrentStateResponse {
        var mobileClientId: String? = null
        var name: String? = null
        var title: String? = null
        var timestamp: ZonedDateTime? = null
        var commentId: String? = null
        var messages: List<MessageResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, a key named extra returns -1, and both its name and value are skipped
            // so the reader stays positioned at the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> mobileClientId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("mobileClientId", "mobileClientId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                // There is no null check here: an explicit null and an absent key both leave title
                // null.
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> timestamp = zonedDateTimeAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> commentId = nullableStringAdapter.fromJson(reader)
                5 -> messages = listOfMessageResponseAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("messages", "messages", reader)
            }
        }
        reader.endObject()
        // Example: an object with mobileClientId, name and timestamp but no messages key ends the
        // loop with messages null and throws a missing property error here; an empty array instead
        // yields an empty list.
        return CurrentStateResponse(
                mobileClientId = mobileClientId ?: throw Util.missingProperty("mobileClientId",
                "mobileClientId", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                title = title,
                timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp",
                reader),
                commentId = commentId,
                messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    /**
     * A null response is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CurrentStateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileClientId")
        stringAdapter.toJson(writer, value_.mobileClientId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("commentId")
        nullableStringAdapter.toJson(writer, value_.commentId)
        writer.name("messages")
        listOfMessageResponseAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
