/*
 * Converts OverallFeedbackCategoriesResponse to and from a JSON object holding three arrays. Each
 * array is decoded as a Set by an element adapter taken from Moshi once, at construction. fromJson
 * collects the recognised keys into locals in any order and builds the response only after
 * endObject. toJson writes the same three keys in a fixed order with the same adapters.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class OverallFeedbackCategoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OverallFeedbackCategoriesResponse>() {
    /**
     * selectName returns 0, 1 or 2 according to a key's position in this list, and the when
     * branches in fromJson depend on that. Reordering the list means reordering the branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categories", "selectedCategories",
            "questions")

    private val setOfOverallFeedbackCategoryResponseAdapter:
        JsonAdapter<Set<OverallFeedbackCategoryResponse>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java,
            OverallFeedbackCategoryResponse::class.java), emptySet(), "categories")

    private val setOfOverallFeedbackSelectedCategoryResponseAdapter:
        JsonAdapter<Set<OverallFeedbackSelectedCategoryResponse>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java,
            OverallFeedbackSelectedCategoryResponse::class.java), emptySet(), "selectedCategories")

    private val setOfOverallFeedbackQuestionResponseAdapter:
        JsonAdapter<Set<OverallFeedbackQuestionResponse>> =
            moshi.adapter(Types.newParameterizedType(Set::class.java,
            OverallFeedbackQuestionResponse::class.java), emptySet(), "questions")

    /**
     * The capacity 55 is the exact length of the result: 21 characters for the prefix, 33 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(55) {
            append("GeneratedJsonAdapter(").append("OverallFeedbackCategoriesResponse").append(')') }

    public override
            fun fromJson(reader: JsonReader): OverallFeedbackCategoriesResponse {
        var categories: Set<OverallFeedbackCategoryResponse>? = null
        var selectedCategories: Set<OverallFeedbackSelectedCategoryResponse>? = null
        var questions: Set<OverallFeedbackQuestionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for a known key throws at once instead of leaving the field
            // unset. A key that appears twice simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> categories =
                    setOfOverallFeedbackCategoryResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("categories", "categories", reader)
                1 -> selectedCategories =
                    setOfOverallFeedbackSelectedCategoryResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("selectedCategories", "selectedCategories",
                        reader)
                2 -> questions =
                    setOfOverallFeedbackQuestionResponseAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("questions", "questions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If any of the three keys is absent from the object, it fails here with an exception
        // naming that property. An empty array is accepted, but a missing one is not.
        return OverallFeedbackCategoriesResponse(
            categories = categories ?: throw
                    Util.missingProperty("categories", "categories", reader),
            selectedCategories = selectedCategories ?: throw
                    Util.missingProperty("selectedCategories", "selectedCategories", reader),
            questions = questions ?: throw
                    Util.missingProperty("questions", "questions", reader)
        )
    }

    public override
            fun toJson(writer: JsonWriter, value_: OverallFeedbackCategoriesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categories")
        setOfOverallFeedbackCategoryResponseAdapter.toJson(writer, value_.categories)
        writer.name("selectedCategories")
        setOfOverallFeedbackSelectedCategoryResponseAdapter.toJson(writer,
                value_.selectedCategories)
        writer.name("questions")
        setOfOverallFeedbackQuestionResponseAdapter.toJson(writer, value_.questions)
        writer.endObject()
    }
}
