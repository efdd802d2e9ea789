/*
 * Moshi adapter that reads and writes SupportCaseMessageResponse as a JSON object. Each field goes
 * through one of three delegate adapters taken from the Moshi instance at construction: strings,
 * nullable strings, and ZonedDateTime. fromJson gathers the keys into locals in whatever order
 * they arrive, then builds the object and checks the required fields. toJson writes all seven keys
 * in a fixed order.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

/**
 * [JsonAdapter] that converts the Json serialization of [SupportCaseMessageResponse]
 * to instances of the class.
 */
internal class SupportCaseMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportCaseMessageResponse>() {

    /**
     * The position of each name sets the index that selectName returns, so id is 0 through
     * commentId 6; reordering this list breaks the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "text", "timestamp", "format", "author", "type",
                "commentId")

    /**
     * One adapter is shared by id, text, format and type; a JSON null from it is turned into an
     * error by the callers.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "id")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
            moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "timestamp")

    /**
     * Shared by author and commentId; a JSON null passes through as null here instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "author")

    override fun toString(): String =
            "GeneratedJsonAdapter(SupportCaseMessageResponse)"

    /**
     * Locals start as null so that a required field still null after the loop means its key never
     * appeared. With a duplicate key the later value wins, so {"id":"a","id":"b"} gives id "b".
     */
    override fun fromJson(reader: JsonReader): SupportCaseMessageResponse {
        var id: String? = null
        var text: String? = null
        var timestamp: ZonedDateTime? = null
        var format: String? = null
        var author: String? = null
        var type: String? = null
        var commentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails at once with unexpectedNull, unlike an
                // absent key, which is reported after the loop.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                        "text", reader)
                2 -> timestamp = zonedDateTimeAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("timestamp", "timestamp", reader)
                3 -> format = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("format",
                        "format", reader)
                // For author and commentId, a missing key and an explicit null both end up as
                // null.
                4 -> author = nullableStringAdapter.fromJson(reader)
                5 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                6 -> commentId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to reach the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any enclosing
        // structure.
        reader.endObject()
        // Required fields are checked in declaration order, so if both text and type are missing,
        // only text is reported.
        return SupportCaseMessageResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader),
            timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            format = format ?: throw Util.missingProperty("format", "format", reader),
            author = author,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            commentId = commentId
        )
    }

    override fun toJson(writer: JsonWriter, value: SupportCaseMessageResponse?) {
        // This adapter rejects a null value itself; callers that need to write a null message must
        // wrap it with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value.timestamp)
        writer.name("format")
        stringAdapter.toJson(writer, value.format)
        // A null author or commentId goes to the nullable adapter, and whether the key appears in
        // the output then depends on the writer's serializeNulls setting.
        writer.name("author")
        nullableStringAdapter.toJson(writer, value.author)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("commentId")
        nullableStringAdapter.toJson(writer, value.commentId)
        writer.endObject()
    }
}
