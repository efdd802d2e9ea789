/*
 * Reads and writes OverallFeedbackQuestionPayload as a JSON object with the keys type and
 * comments. fromJson keeps the last value seen for each known key, skips unknown ones, and checks
 * that type was present only after the object closes. toJson always passes both keys to the
 * writer.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverallFeedbackQuestionPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverallFeedbackQuestionPayload>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "comments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    /**
     * Both keys hold strings, but only this delegate tolerates null; the result of the non-null
     * one is guarded by an explicit throw.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comments")


    override fun toString(): String =
            buildString(52) {
                append("GeneratedJsonAdapter(").append("OverallFeedbackQuestionPayload")
                append(')') }

    override fun fromJson(reader: JsonReader): OverallFeedbackQuestionPayload {
        var type: String? = null
        var comments: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)

                // No null check here: an explicit null and an absent key both leave comments null,
                // and the payload is still built.
                1 -> comments = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OverallFeedbackQuestionPayload(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                comments = comments
            )
    }

    override fun toJson(writer: JsonWriter, value_: OverallFeedbackQuestionPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        // Whether a null comments value appears as JSON null or the key is dropped depends on the
        // writer's serializeNulls setting.
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)

        writer.endObject()
    }
}
