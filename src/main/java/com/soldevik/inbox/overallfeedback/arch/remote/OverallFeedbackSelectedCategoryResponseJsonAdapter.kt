/*
 * Converts OverallFeedbackSelectedCategoryResponse to and from a JSON object using Moshi. fromJson
 * walks the object's keys, routes each to a typed adapter by its index in options, and builds the
 * response once the object closes. The keys type, feedback and subcategories are required: an
 * explicit JSON null fails at the key, and an absent key fails after the loop. The key comments
 * may be null or absent, and toJson writes all four names in a fixed order.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OverallFeedbackSelectedCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OverallFeedbackSelectedCategoryResponse>() {

    /**
     * Each name's position here is the index the when branches in fromJson match on, so reordering
     * or inserting names means renumbering those branches.
     */
    private val options = JsonReader.Options.of("type", "feedback", "subcategories", "comments")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val setOfStringAdapter = moshi.adapter<Set<String>>(
        Types.newParameterizedType(Set::class.java, String::class.java),
        emptySet(), "subcategories",
    )

    /**
     * This is the same String type as stringAdapter, but it is typed as nullable so that comments
     * can carry null in both directions.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comments")

    override fun toString(): String = "GeneratedJsonAdapter(OverallFeedbackSelectedCategoryResponse)"

    override fun fromJson(reader: JsonReader): OverallFeedbackSelectedCategoryResponse {
        // Each local starts as null, so after the loop null means the key never appeared. An
        // explicit JSON null has already thrown inside the loop.
        var type: String? = null
        var feedback: String? = null
        var subcategories: Set<String>? = null
        var comments: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the matching index in options, or -1 for any other key. If a key
            // repeats, it is read again and the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    feedback = stringAdapter.fromJson(reader)
                    if (feedback == null) {
                        throw Util.unexpectedNull("feedback", "feedback", reader)
                    }
                }

                2 -> {
                    subcategories = setOfStringAdapter.fromJson(reader)
                    if (subcategories == null) {
                        throw Util.unexpectedNull("subcategories", "subcategories", reader)
                    }
                }

                // There is no null check here, so {"comments": null} and a missing comments key
                // both end up as a null comments value.
                3 -> comments = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed before the next key is read.
                    // For example, an unknown "extra": [1] is skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"type":"a","subcategories":[]} reaches this point with feedback still
        // null, so missingProperty is thrown for feedback.
        return OverallFeedbackSelectedCategoryResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            feedback = feedback ?: throw Util.missingProperty("feedback", "feedback", reader),
            subcategories = subcategories
                ?: throw Util.missingProperty("subcategories", "subcategories", reader),
            comments = comments,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: OverallFeedbackSelectedCategoryResponse?,
    ) {
        // This adapter rejects a null value. Callers that may pass null must use the adapter's
        // nullSafe wrapper.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("feedback")
        stringAdapter.toJson(writer, value_.feedback)

        writer.name("subcategories")
        setOfStringAdapter.toJson(writer, value_.subcategories)

        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)

        writer.endObject()
    }
}
