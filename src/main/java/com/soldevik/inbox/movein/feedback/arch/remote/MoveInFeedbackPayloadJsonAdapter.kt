/*
 * Reads and writes MoveInFeedbackPayload as a JSON object, passing each property to a Moshi
 * adapter fetched once at construction. fromJson gathers fields into nullable locals and checks
 * for missing ones only after the whole object is read.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MoveInFeedbackPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<MoveInFeedbackPayload>() {
    /**
     * selectName returns the position in this list, so the order here must match the 0, 1 and 2
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("score", "comments", "tags")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "comments")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "tags")

    override fun toString(): String = "GeneratedJsonAdapter(MoveInFeedbackPayload)"

    override fun fromJson(reader: JsonReader): MoveInFeedbackPayload = reader.run {
        var score: Int? = null
        var comments: String? = null
        var tags: List<String>? = null
        beginObject()
        while (hasNext()) {
            // A repeated name overwrites the earlier value, so
            // {"score":2,"x":1,"score":4,"tags":[]} gives score 4, null comments and an empty tag
            // list.
            when (selectName(options)) {
                0 -> score = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("score", "score", reader)
                1 -> comments = nullableStringAdapter.fromJson(reader)
                2 -> tags = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tags", "tags", reader)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }

        // Score and tags must be present, and an explicit JSON null for either fails earlier,
        // inside the loop; comments may be absent or null.
        endObject()
        return MoveInFeedbackPayload(
                score = score ?: throw Util.missingProperty("score", "score", reader),
                comments = comments,
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MoveInFeedbackPayload?): Unit = writer.run {
        // toJson rejects a null payload and writes all three names in a fixed order.
        val nullSafeValue = value_
                ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        beginObject()
        name("score")
        intAdapter.toJson(writer, nullSafeValue.score)
        name("comments")
        nullableStringAdapter.toJson(writer, nullSafeValue.comments)
        name("tags")
        listOfStringAdapter.toJson(writer, nullSafeValue.tags)
        endObject()
    }
}
