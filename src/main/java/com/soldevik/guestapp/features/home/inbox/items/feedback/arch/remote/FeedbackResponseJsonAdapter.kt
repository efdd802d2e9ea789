/*
 * Converts FeedbackResponse to and from a JSON object with Moshi. Each field goes through a child
 * adapter resolved once in the constructor. fromJson matches keys against a prebuilt Options
 * table, collects values into nullable locals and builds the object only after the closing brace,
 * so it can report missing required keys. toJson writes the four keys in a fixed order, whatever
 * order they were read in.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.FeedbackStatus

@Suppress("DEPRECATION")
class FeedbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackResponse>() {
    /**
     * The name order fixes the selectName indices handled in fromJson, from 0 for options to 3 for
     * status, so the two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("options", "selectedOptions", "comments", "status")
    private val listOfFeedbackOptionResponseAdapter: JsonAdapter<List<FeedbackOptionResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackOptionResponse::class.java), emptySet(), "options")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "selectedOptions")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "comments")
    private val feedbackStatusAdapter: JsonAdapter<FeedbackStatus> =
        moshi.adapter(FeedbackStatus::class.java, emptySet(), "status")

    override fun toString(): String  = buildString(38) {
        append("GeneratedJsonAdapter(").append("FeedbackResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackResponse {
        reader.beginObject()
        var options_: List<FeedbackOptionResponse>? = null
        var selectedOptions: List<String>? = null
        var comments: String? = null
        var status: FeedbackStatus? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for a required field fails here with unexpectedNull, while a key
                // that never appears is caught later by missingProperty.
                0 -> options_ = listOfFeedbackOptionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("options_", "options", reader)
                1 -> selectedOptions = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedOptions", "selectedOptions", reader)
                // Only comments skips the null check, and if any key repeats, the later value
                // wins.
                2 -> comments = nullableStringAdapter.fromJson(reader)
                3 -> status = feedbackStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // An unknown key such as "rating" is dropped with its whole value so reading
                    // can continue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only comments may be absent, in which case it becomes null; omitting options,
        // selectedOptions or status throws missingProperty.
        return FeedbackResponse(
            options_ ?: throw Util.missingProperty("options_", "options", reader),
            selectedOptions ?: throw Util.missingProperty("selectedOptions", "selectedOptions", reader),
            comments,
            status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        listOfFeedbackOptionResponseAdapter.toJson(writer, value_.options)
        writer.name("selectedOptions")
        listOfStringAdapter.toJson(writer, value_.selectedOptions)
        writer.name("comments")
        // A null comments value goes to the nullable adapter, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("status")
        feedbackStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
