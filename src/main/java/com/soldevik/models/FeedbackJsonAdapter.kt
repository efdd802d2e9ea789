/*
 * Converts Feedback to and from a JSON object with five keys, using Moshi adapters for the int,
 * the two list types, the optional comment string and the status enum. fromJson fills nullable
 * locals while it scans the keys and skips unknown ones. Only after the closing brace does it
 * check that each required field was seen. toJson names all five keys on every call, including
 * comments when that value is null.
 */
package com.soldevik.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.FeedbackStatus

@Suppress("PropertyName")
class FeedbackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Feedback>() {
    /**
     * selectName returns indexes 0 to 4 for these names in this order, so any reordering must be
     * matched in the when branches.
     */
    private val options = JsonReader.Options.of(
        "itemId",
        "options",
        "selectedOptions",
        "comments",
        "status"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "itemId")
    /**
     * Parameterized List types make Moshi return list adapters whose elements use the
     * FeedbackOption and String adapters.
     */
    private val listOfFeedbackOptionAdapter = moshi.adapter<List<FeedbackOption>>(
        Types.newParameterizedType(List::class.java, FeedbackOption::class.java),
        emptySet(),
        "options"
    )
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "selectedOptions"
    )
    /**
     * This is the only adapter whose result is not null-checked, because comments is nullable in
     * Feedback.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "comments")
    private val feedbackStatusAdapter =
        moshi.adapter<FeedbackStatus>(FeedbackStatus::class.java, emptySet(), "status")

    override fun toString(): String = buildString(capacity = 30) {
        append("GeneratedJsonAdapter(").append("Feedback").append(')')
    }

    override fun fromJson(reader: JsonReader): Feedback {
        var _reader = reader
        var itemId: Int? = null
        var options: List<FeedbackOption>? = null
        var selectedOptions: List<String>? = null
        var comments: String? = null
        var status: FeedbackStatus? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // Example: for {"itemId":3,"x":1}, selectName gives 0 for itemId and then -1 for x, so
            // the name and value of x are skipped.
            when (_reader.selectName(this.options)) {
                0 -> itemId =
                    intAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("itemId", "itemId", _reader)
                1 -> options = listOfFeedbackOptionAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("options_", "options", _reader)
                2 -> selectedOptions = listOfStringAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("selectedOptions", "selectedOptions", _reader)
                // A JSON null and an absent key both leave comments null. The other four keys
                // reject null immediately.
                3 -> comments = nullableStringAdapter.fromJson(_reader)
                4 -> status = feedbackStatusAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("status", "status", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // itemId, options, selectedOptions and status must each have appeared; a missing one
        // throws here and names its JSON key.
        return Feedback(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", _reader),
            options = options ?: throw Util.missingProperty("options_", "options", _reader),
            selectedOptions = selectedOptions ?: throw Util.missingProperty(
                "selectedOptions",
                "selectedOptions",
                _reader
            ),
            comments = comments,
            status = status ?: throw Util.missingProperty("status", "status", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Feedback?) {
        var _writer = writer
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        _writer.beginObject()
        _writer.name("itemId")
        intAdapter.toJson(_writer, value_.itemId)
        _writer.name("options")
        listOfFeedbackOptionAdapter.toJson(_writer, value_.options)
        _writer.name("selectedOptions")
        listOfStringAdapter.toJson(_writer, value_.selectedOptions)
        _writer.name("comments")
        // The comments key is always named. How a null value is then emitted is left to the string
        // adapter and the writer.
        nullableStringAdapter.toJson(_writer, value_.comments)
        _writer.name("status")
        feedbackStatusAdapter.toJson(_writer, value_.status)
        _writer.endObject()
    }
}
