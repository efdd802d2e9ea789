/*
 * Converts between the JSON reply to a follow-up ticket request and
 * CreateCleaningFollowUpTicketResponse with Moshi. fromJson collects values into locals while
 * scanning names, skipping unknown keys, then builds the response after endObject; toJson writes
 * ticketId, text and commentId in that order.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateCleaningFollowUpTicketResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<CreateCleaningFollowUpTicketResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("ticketId", "text",
            "commentId")

    /**
     * Serves both optional ids; only text goes through stringAdapter, whose null results fromJson
     * turns into errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "ticketId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "text")

    override fun toString(): String =
            buildString(58) { append("GeneratedJsonAdapter(CreateCleaningFollowUpTicketResponse)") }

    override fun fromJson(reader: JsonReader): CreateCleaningFollowUpTicketResponse? {
        reader.beginObject()
        var ticketId: String? = null
        var text: String? = null
        var commentId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unlike text, an explicit JSON null and an absent key both leave ticketId
                    // null with no error; commentId is handled the same way.
                    ticketId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text",
                            "text", reader)
                }
                2 -> {
                    commentId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only text is checked for absence, so {"text":"x"} alone yields a response with both ids
        // null.
        return CreateCleaningFollowUpTicketResponse(
                ticketId = ticketId,
                text = text ?: throw Util.missingProperty("text", "text", reader),
                commentId = commentId
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateCleaningFollowUpTicketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketId")
        // A null ticketId or commentId is passed to the adapter as is rather than skipped here.
        nullableStringAdapter.toJson(writer, value_.ticketId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("commentId")
        nullableStringAdapter.toJson(writer, value_.commentId)
        writer.endObject()
    }
}
