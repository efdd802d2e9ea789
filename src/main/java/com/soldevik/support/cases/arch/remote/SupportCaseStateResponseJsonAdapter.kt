/*
 * Converts SupportCaseStateResponse to and from JSON, passing each value to a type-specific
 * adapter that the supplied Moshi provides at construction. fromJson reads keys in any order into
 * nullable locals. It then builds the object, throwing when a required field is JSON null or never
 * appears. toJson writes all six keys in declaration order and refuses a null value.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

/**
 * Moshi adapter for [SupportCaseStateResponse].
 */
class SupportCaseStateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SupportCaseStateResponse>() {

    /**
     * The index order is what the when branches in fromJson rely on: selectName returns 0 for
     * mobileClientId through 5 for messages, so reordering or inserting a name shifts every
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mobileClientId",
        "name",
        "title",
        "timestamp",
        "commentId",
        "messages",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mobileClientId")

    /**
     * This is the same String lookup as stringAdapter, but the nullable type lets title and
     * commentId keep a JSON null instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "timestamp")

    private val listOfSupportCaseMessageResponseAdapter:
        JsonAdapter<List<SupportCaseMessageResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SupportCaseMessageResponse::class.java,
            ),
            emptySet(),
            "messages",
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(SupportCaseStateResponse)"

    override fun fromJson(reader: JsonReader): SupportCaseStateResponse {
        // Each local stays null until its key is read, which is how fromJson later tells a missing
        // key from one that is present.
        var mobileClientId: String? = null
        var name: String? = null
        var title: String? = null
        var timestamp: ZonedDateTime? = null
        var commentId: String? = null
        var messages: List<SupportCaseMessageResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip name + value.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field given as JSON null fails here at once. If a key repeats, the
                // later value overwrites the earlier one.
                0 -> mobileClientId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("mobileClientId", "mobileClientId", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                // An explicit null for an optional field resets any earlier value for that key to
                // null.
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> timestamp = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                4 -> commentId = nullableStringAdapter.fromJson(reader)
                5 -> messages = listOfSupportCaseMessageResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "messages", reader)
            }
        }
        reader.endObject()

        // Required fields that never appeared throw missingProperty. For example, an object with
        // only name, timestamp and messages fails on mobileClientId, the first check, while a
        // missing title or commentId simply stays null.
        return SupportCaseStateResponse(
            mobileClientId = mobileClientId
                ?: throw Util.missingProperty("mobileClientId", "mobileClientId", reader),
            name = name
                ?: throw Util.missingProperty("name", "name", reader),
            title = title,
            timestamp = timestamp
                ?: throw Util.missingProperty("timestamp", "timestamp", reader),
            commentId = commentId,
            messages = messages
                ?: throw Util.missingProperty("messages", "messages", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: SupportCaseStateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mobileClientId")
        stringAdapter.toJson(writer, value_.mobileClientId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("title")
        // A null title still goes through nullableStringAdapter, so whether the key appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("timestamp")
        zonedDateTimeAdapter.toJson(writer, value_.timestamp)
        writer.name("commentId")
        nullableStringAdapter.toJson(writer, value_.commentId)
        writer.name("messages")
        listOfSupportCaseMessageResponseAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
