/*
 * Reads and writes FeedbackSubOptionResponse as a JSON object with Moshi, in the same way as the
 * FeedbackResponse adapter. Child adapters are resolved once at construction. fromJson fills
 * nullable locals keyed by Options indices and checks them at the end. toJson writes name, id and
 * commentsType in that order.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.CommentsType

@Suppress("DEPRECATION")
class FeedbackSubOptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeedbackSubOptionResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "id", "commentsType")
    /**
     * This single String adapter serves both name and id, although the lookup is labelled with
     * "name".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val commentsTypeAdapter: JsonAdapter<CommentsType> =
        moshi.adapter(CommentsType::class.java, emptySet(), "commentsType")

    override fun toString(): String  = buildString(47) {
        append("GeneratedJsonAdapter(").append("FeedbackSubOptionResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedbackSubOptionResponse {
        reader.beginObject()
        var name: String? = null
        var id: String? = null
        var commentsType: CommentsType? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null for id fails immediately, just as it does for name.
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> commentsType = commentsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsType", "commentsType", reader)
                -1 -> {
                    // Unrecognised keys are skipped along with their values, so extra fields don't
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields are required, so {"name":"A","id":"1"} without commentsType throws
        // missingProperty here, after the reader has already passed endObject.
        return FeedbackSubOptionResponse(
            name ?: throw Util.missingProperty("name", "name", reader),
            id ?: throw Util.missingProperty("id", "id", reader),
            commentsType ?: throw Util.missingProperty("commentsType", "commentsType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FeedbackSubOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("commentsType")
        commentsTypeAdapter.toJson(writer, value_.commentsType)
        writer.endObject()
    }
}
