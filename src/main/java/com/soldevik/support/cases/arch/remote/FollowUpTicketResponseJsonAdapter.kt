/*
 * Moshi adapter that reads and writes FollowUpTicketResponse. fromJson walks the object's keys,
 * matches them against options by index and hands each value to a field adapter. Unknown keys are
 * skipped. After the object closes, the constructor gets the collected values, and a missing
 * messages fails there. toJson writes both keys in a fixed order.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class FollowUpTicketResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowUpTicketResponse>() {
    /**
     * Indices follow this order: "ticketId" is 0 and "messages" is 1, which the when branches in
     * fromJson rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ticketId", "messages")

    /**
     * Nullable adapter, so an explicit JSON null for ticketId is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "ticketId")

    private val listOfSupportCaseMessageResponseAdapter:
            JsonAdapter<List<SupportCaseMessageResponse>> =
        moshi.adapter<List<SupportCaseMessageResponse>>(Types.newParameterizedType(List::class.java,
            SupportCaseMessageResponse::class.java), emptySet(), "messages")

    /**
     * The capacity of 44 is the exact length of the text, 21 for "GeneratedJsonAdapter(" plus 22
     * for the class name plus 1 for ")".
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("FollowUpTicketResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FollowUpTicketResponse {
        // A ticketId that is absent and one that is an explicit null both end up as null here.
        var ticketId: String? = null
        var messages: List<SupportCaseMessageResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    ticketId = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    // An explicit null for messages fails here with unexpectedNull, while an
                    // absent key fails later with missingProperty. If a key repeats, the last
                    // value wins.
                    messages = listOfSupportCaseMessageResponseAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("messages", "messages", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped along with the name, or the next hasNext and
                    // selectName calls would read the unknown key's value as a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FollowUpTicketResponse(
            ticketId = ticketId,
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    /**
     * Rejects a null value outright; wrapping the adapter with nullSafe() is what allows nulls.
     */
    override fun toJson(writer: JsonWriter, value_: FollowUpTicketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ticketId")
        // The ticketId name is written even when the value is null, and the nullable adapter then
        // writes the null.
        nullableStringAdapter.toJson(writer, value_.ticketId)
        writer.name("messages")
        listOfSupportCaseMessageResponseAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
