/*
 * Converts OverallFeedbackSubCategoryResponse to and from a JSON object using Moshi. fromJson
 * matches each key against options, reads it with the string or int adapter, and skips unknown
 * keys. All three fields are required: a JSON null throws at that key, and a key that never
 * appears throws when the object is built. toJson writes type, order and shortTitle in that order.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OverallFeedbackSubCategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OverallFeedbackSubCategoryResponse>() {

    /**
     * The indexes 0, 1 and 2 of these names are the branches in fromJson, so the two must change
     * together.
     */
    private val options = JsonReader.Options.of("type", "order", "shortTitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * This looks up the adapter for the primitive int type, so a non-numeric order value fails
     * inside this adapter before the null check below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(OverallFeedbackSubCategoryResponse)"

    override fun fromJson(reader: JsonReader): OverallFeedbackSubCategoryResponse {
        // A null local after the loop marks a key that was absent, which is reported through
        // missingProperty rather than unexpectedNull.
        var type: String? = null
        var order: Int? = null
        var shortTitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A selectName result of -1 means the key is not in options. A repeated key overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }

                1 -> {
                    order = intAdapter.fromJson(reader)
                    if (order == null) {
                        throw Util.unexpectedNull("order", "order", reader)
                    }
                }

                2 -> {
                    shortTitle = stringAdapter.fromJson(reader)
                    if (shortTitle == null) {
                        throw Util.unexpectedNull("shortTitle", "shortTitle", reader)
                    }
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"type":"x","shortTitle":"y"} leaves order null, so missingProperty is
        // thrown for order.
        return OverallFeedbackSubCategoryResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            shortTitle = shortTitle ?: throw Util.missingProperty("shortTitle", "shortTitle", reader),
        )
    }

    override fun toJson(writer: JsonWriter, 
      value_: OverallFeedbackSubCategoryResponse?) {
        // A null value is rejected here, so nullable values need the adapter's nullSafe wrapper.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("order")
        intAdapter.toJson(writer, value_.order)

        writer.name("shortTitle")
        stringAdapter.toJson(writer, value_.shortTitle)

        writer.endObject()
    }
}
