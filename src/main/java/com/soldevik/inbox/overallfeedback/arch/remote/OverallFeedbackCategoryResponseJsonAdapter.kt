/*
 * Converts OverallFeedbackCategoryResponse to and from a JSON object with six required keys. It
 * uses three adapters taken from Moshi once, each reused wherever its property type repeats.
 * fromJson gathers values into nullable locals in whatever order the keys arrive and builds the
 * object only after endObject. toJson emits the keys in a fixed order.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OverallFeedbackCategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverallFeedbackCategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "positive",
            "negative", "order", "shortTitle")

    /**
     * Shared by type, title and shortTitle; the name passed here does not limit it to the type
     * key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * Decodes both positive and negative, since they share the same element type.
     */
    private val setOfOverallFeedbackSubCategoryResponseAdapter:
        JsonAdapter<Set<OverallFeedbackSubCategoryResponse>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java,
            OverallFeedbackSubCategoryResponse::class.java), emptySet(), "positive")

    /**
     * order must arrive as a JSON number that fits in an Int; a fractional value such as 2.5 makes
     * the reader throw.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    public override fun toString(): String = buildString(53) {
            append("GeneratedJsonAdapter(").append("OverallFeedbackCategoryResponse").append(')')
            }

    public override fun fromJson(reader: JsonReader): OverallFeedbackCategoryResponse {
        var type: String? = null
        var title: String? = null
        var positive: Set<OverallFeedbackSubCategoryResponse>? = null
        var negative: Set<OverallFeedbackSubCategoryResponse>? = null
        var order: Int? = null
        var shortTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index is the position of its key in options, from 0 for type to 5 for
            // shortTitle. A key sent twice keeps its last value, and an explicit null throws at
            // once.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> positive =
                    setOfOverallFeedbackSubCategoryResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("positive", "positive", reader)
                3 -> negative =
                    setOfOverallFeedbackSubCategoryResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("negative", "negative", reader)
                4 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                        "order", reader)
                5 -> shortTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("shortTitle", "shortTitle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unmatched name is skipped first because selectName leaves it unconsumed.
                    // skipValue then passes over the whole value, including any nested objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key surfaces here, after the object is closed, as an exception naming that
        // property. For example, an object lacking shortTitle fails even if the other five keys
        // are valid.
        return OverallFeedbackCategoryResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            positive = positive ?: throw Util.missingProperty("positive", "positive", reader),
            negative = negative ?: throw Util.missingProperty("negative", "negative", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            shortTitle = shortTitle ?: throw Util.missingProperty("shortTitle", "shortTitle",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: OverallFeedbackCategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("positive")
        setOfOverallFeedbackSubCategoryResponseAdapter.toJson(writer, value_.positive)
        writer.name("negative")
        setOfOverallFeedbackSubCategoryResponseAdapter.toJson(writer, value_.negative)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("shortTitle")
        stringAdapter.toJson(writer, value_.shortTitle)
        writer.endObject()
    }
}
