/*
 * Reads and writes OverallFeedbackQuestionResponse as a JSON object with the keys type, order,
 * comments and title. fromJson loops over the members, dispatching by index into the options table
 * and skipping unknown keys. Required values are checked twice: once for an explicit null while
 * reading, and once for absence after the object closes. toJson writes all four keys in
 * declaration order.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverallFeedbackQuestionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverallFeedbackQuestionResponse>() {
    /**
     * Branch numbers in fromJson follow this order: 0 is type, 1 is order, 2 is comments and 3 is
     * title.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
            "order", "comments", "title")

    /**
     * This one delegate serves both type and title, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * A JSON number that is not a whole number, such as 2.5, fails inside this delegate instead of
     * being rounded.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "comments")

    override fun toString(): String =
            buildString(53) {
                append("GeneratedJsonAdapter(").append("OverallFeedbackQuestionResponse")
                append(')') }

    override fun fromJson(reader: JsonReader): OverallFeedbackQuestionResponse {
        var type: String? = null
        var order: Int? = null
        var comments: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("type", "type", reader)

                1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "order", reader)

                // Only comments has no null guard, so input with just type, order and title yields
                // comments = null without error.
                2 -> comments = nullableStringAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If several keys are missing, only the first in this argument order is reported (type,
        // then order, then title), because evaluation stops at the first throw.
        return OverallFeedbackQuestionResponse(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                comments = comments,
                title = title ?: throw Util.missingProperty("title", "title", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: OverallFeedbackQuestionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("order")
        intAdapter.toJson(writer, value_.order)

        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.endObject()
    }
}
