/*
 * Converts OverallFeedbackPayload to and from a JSON object with the keys score, categories and
 * questions. Reading walks the object once, routes each key by its index in the options table to
 * the matching delegate adapter, and builds the payload only after the closing brace. Writing
 * emits all three keys in a fixed order. Every delegate comes from the Moshi instance given to the
 * constructor, so it must be able to resolve both element types.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OverallFeedbackPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverallFeedbackPayload>() {
    /**
     * Index order here fixes the branch numbers in fromJson: 0 is score, 1 is categories and 2 is
     * questions, so reordering one without the other misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("score",
            "categories", "questions")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "score")

    /**
     * Values are read into a set, so category entries in the JSON that are equal to each other are
     * kept once.
     */
    private val setOfOverallFeedbackSelectedCategoryPayloadAdapter:
            JsonAdapter<Set<OverallFeedbackSelectedCategoryPayload>> =
            moshi.adapter(Types.newParameterizedType(MutableSet::class.java,
            OverallFeedbackSelectedCategoryPayload::class.java), emptySet(), "categories")

    private val setOfOverallFeedbackQuestionPayloadAdapter:
            JsonAdapter<Set<OverallFeedbackQuestionPayload>> =
            moshi.adapter(Types.newParameterizedType(MutableSet::class.java,
            OverallFeedbackQuestionPayload::class.java), emptySet(), "questions")


    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("OverallFeedbackPayload").append(')') }

    override fun fromJson(reader: JsonReader): OverallFeedbackPayload {
        var score: Int? = null
        var categories: Set<OverallFeedbackSelectedCategoryPayload>? = null
        var questions: Set<OverallFeedbackQuestionPayload>? = null
        reader.beginObject()
        // An explicit JSON null for any of the three keys throws at once, while a key that never
        // appears leaves its local null and fails after the loop with a missing-property error; a
        // repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> score = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("score", "score", reader)

                1 -> categories = setOfOverallFeedbackSelectedCategoryPayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("categories", "categories", reader)

                2 -> questions = setOfOverallFeedbackQuestionPayloadAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("questions", "questions", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required fields are checked.
        reader.endObject()
        return OverallFeedbackPayload(
                score = score ?: throw Util.missingProperty("score", "score", reader),
                categories = categories ?: throw Util.missingProperty("categories", "categories",
                        reader),
                questions = questions ?: throw Util.missingProperty("questions", "questions",
                        reader)
            )
    }

    override fun toJson(writer: JsonWriter, value_: OverallFeedbackPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three keys are always written, so the output contains every key fromJson requires.
        writer.beginObject()
        writer.name("score")
        intAdapter.toJson(writer, value_.score)

        writer.name("categories")
        setOfOverallFeedbackSelectedCategoryPayloadAdapter.toJson(writer, value_.categories)

        writer.name("questions")
        setOfOverallFeedbackQuestionPayloadAdapter.toJson(writer, value_.questions)

        writer.endObject()
    }
}
