/*
 * Converts FeedbackOption values to and from JSON objects through Moshi, borrowing one adapter per
 * field type from the Moshi instance at construction. Reading matches each key against a fixed
 * name table by index, keeps decoded values in nullable locals, and checks that all five are
 * present only after the object is fully consumed. Writing always emits the same five keys in one
 * fixed order.
 */
package com.soldevik.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.CommentsType
import com.soldevik.enums.inbox.MultiSelectionType

internal class FeedbackOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackOption>() {
    /**
     * The order here is load-bearing: selectName returns the matched key's position, so 0 is name
     * through 4 subOptions, and the when branches below rely on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "commentsType", "multiSelection", "subOptions")
    /**
     * One String adapter serves both name and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val commentsTypeAdapter: JsonAdapter<CommentsType> = moshi.adapter(CommentsType::class.java, emptySet(), "commentsType")
    private val multiSelectionTypeAdapter: JsonAdapter<MultiSelectionType> =
        moshi.adapter(MultiSelectionType::class.java, emptySet(), "multiSelection")
    private val listOfFeedbackSubOptionAdapter: JsonAdapter<List<FeedbackSubOption>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackSubOption::class.java), emptySet(), "subOptions")

    /**
     * A capacity of 36 is the exact result length: 21 characters of prefix, 14 for FeedbackOption
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FeedbackOption").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackOption {
        // The locals stay null until their key appears, and the checks after the loop use that to
        // detect missing keys.
        var name: String? = null
        var id: String? = null
        var commentsType: CommentsType? = null
        var multiSelection: MultiSelectionType? = null
        var subOptions: List<FeedbackSubOption>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, it is decoded twice and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once here, which is separate from an absent key
                // that fails only after the object is closed.
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                2 -> commentsType =
                    commentsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsType", "commentsType", reader)

                3 -> multiSelection =
                    multiSelectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiSelection", "multiSelection", reader)

                4 -> subOptions =
                    listOfFeedbackSubOptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subOptions", "subOptions", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the presence checks, so a missing property is reported with the
        // reader past the whole object.
        reader.endObject()
        return FeedbackOption(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            commentsType = commentsType ?: throw Util.missingProperty("commentsType", "commentsType", reader),
            multiSelection = multiSelection ?: throw Util.missingProperty("multiSelection", "multiSelection", reader),
            subOptions = subOptions ?: throw Util.missingProperty("subOptions", "subOptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackOption?) {
        if (value_ == null) {
            // Callers must pass a non-null value or wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("commentsType")
        commentsTypeAdapter.toJson(writer, value_.commentsType)
        writer.name("multiSelection")
        multiSelectionTypeAdapter.toJson(writer, value_.multiSelection)
        writer.name("subOptions")
        listOfFeedbackSubOptionAdapter.toJson(writer, value_.subOptions)
        writer.endObject()
    }
}
