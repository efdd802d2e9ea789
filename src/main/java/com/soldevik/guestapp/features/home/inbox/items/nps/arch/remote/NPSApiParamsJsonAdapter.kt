/*
 * Converts NPSApiParams to and from JSON with Moshi, using the keys score and comments. fromJson
 * reads the object in one pass, matching each key by its index in options and skipping any key
 * that is not listed. score is required and may not be null, while comments may be null or absent.
 * toJson writes both keys in a fixed order.
 */
package com.soldevik.guestapp.features.home.inbox.items.nps.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NPSApiParamsJsonAdapter(moshi: Moshi) : JsonAdapter<NPSApiParams>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "score",
        "comments",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "score")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "comments")

    override fun toString(): String {
        // Capacity 34 is the exact length of the label: 21 for GeneratedJsonAdapter(, 12 for
        // NPSApiParams and 1 for the closing parenthesis.
        return StringBuilder(34).append("GeneratedJsonAdapter(NPSApiParams)").toString()
    }

    override fun fromJson(reader: JsonReader): NPSApiParams {
        reader.beginObject()

        var score: Int? = null
        var comments: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    score = intAdapter.fromJson(reader)
                    // An explicit null fails here, during the loop, while a missing key is only
                    // detected after endObject.
                    if (score == null) {
                        throw Util.unexpectedNull("score", "score", reader)
                    }
                }
                1 -> comments = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // A repeated key keeps its last value. For example, {"score": 9, "x": 1} skips x and gives
        // NPSApiParams(9, null), because comments was never set.
        return NPSApiParams(
            score = score ?: throw Util.missingProperty("score", "score", reader),
            comments = comments,
        )
    }

    override fun toJson(writer: JsonWriter, value_: NPSApiParams?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("score")
        intAdapter.toJson(writer, value_.score)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.endObject()
    }
}
