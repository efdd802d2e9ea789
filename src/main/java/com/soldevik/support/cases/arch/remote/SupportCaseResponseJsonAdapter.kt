/*
 * Converts SupportCaseResponse to and from JSON through Moshi, handing each field to a sub-adapter
 * that the given Moshi instance supplies at construction. fromJson walks one JSON object, matches
 * each name to an index in options, keeps the value in a local and skips unknown names. Only after
 * the closing brace does it build the response, so an absent required field fails at that point.
 * toJson writes all ten fields back in a fixed order.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SupportCaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportCaseResponse>() {
    /**
     * Each position here is the branch number in fromJson, so "id" is 0 and "tasks" is 9.
     * Reordering this list without renumbering the branches would store values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "reservationId", "ticketId", "status",
            "cxComment", "currentState", "states", "followUpTicket", "tasks")

    /**
     * Shared by the four required string fields: id, title, reservationId and status. When it
     * yields null, fromJson turns that into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "ticketId")

    private val nullableSupportCaseMessageResponseAdapter: JsonAdapter<SupportCaseMessageResponse?> = moshi.adapter(SupportCaseMessageResponse::class.java, kotlin.collections.emptySet(), "cxComment")

    private val nullableSupportCaseStateResponseAdapter: JsonAdapter<SupportCaseStateResponse?> = moshi.adapter(SupportCaseStateResponse::class.java, kotlin.collections.emptySet(), "currentState")

    /**
     * The list type is built with Types.newParameterizedType so Moshi knows the element type. A
     * JSON null here is rejected in fromJson, but an empty array gives an empty list.
     */
    private val listOfSupportCaseStateResponseAdapter: JsonAdapter<List<SupportCaseStateResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, SupportCaseStateResponse::class.java), kotlin.collections.emptySet(), "states")

    private val nullableFollowUpTicketResponseAdapter: JsonAdapter<FollowUpTicketResponse?> = moshi.adapter(FollowUpTicketResponse::class.java, kotlin.collections.emptySet(), "followUpTicket")

    private val listOfSupportCaseTasksResponseAdapter: JsonAdapter<List<SupportCaseTasksResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, SupportCaseTasksResponse::class.java), kotlin.collections.emptySet(), "tasks")

    override fun toString(): String = "GeneratedJsonAdapter(${"SupportCaseResponse"})"

    override fun fromJson(reader: JsonReader): SupportCaseResponse {
        // Every local starts null. After the loop, null means the key never appeared or, for
        // optional fields only, that its value was JSON null.
        var id: String? = null
        var title: String? = null
        var reservationId: String? = null
        var ticketId: String? = null
        var status: String? = null
        var cxComment: SupportCaseMessageResponse? = null
        var currentState: SupportCaseStateResponse? = null
        var states: List<SupportCaseStateResponse>? = null
        var followUpTicket: FollowUpTicketResponse? = null
        var tasks: List<SupportCaseTasksResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key with a JSON null value fails here at once with unexpectedNull,
                // while an absent key is reported later by missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> reservationId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
                // For optional fields, absent and null both leave the local null. The same holds
                // for cxComment, currentState and followUpTicket.
                3 -> ticketId = nullableStringAdapter.fromJson(reader)
                4 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                5 -> cxComment = nullableSupportCaseMessageResponseAdapter.fromJson(reader)
                6 -> currentState = nullableSupportCaseStateResponseAdapter.fromJson(reader)
                7 -> states = listOfSupportCaseStateResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("states", "states", reader)
                8 -> followUpTicket = nullableFollowUpTicketResponseAdapter.fromJson(reader)
                9 -> tasks = listOfSupportCaseTasksResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tasks", "tasks", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A key seen twice overwrites its local, so the last occurrence wins.
        reader.endObject()
        // For example, {"id":"1","title":"t","reservationId":"r","status":"s","states":[]} fails
        // on tasks with missingProperty. Adding "tasks":[] yields empty lists and null ticketId,
        // cxComment, currentState and followUpTicket.
        return SupportCaseResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                reservationId = reservationId ?: throw Util.missingProperty("reservationId", "reservationId", reader),
                ticketId = ticketId,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                cxComment = cxComment,
                currentState = currentState,
                states = states ?: throw Util.missingProperty("states", "states", reader),
                followUpTicket = followUpTicket,
                tasks = tasks ?: throw Util.missingProperty("tasks", "tasks", reader)
            )
    }

    /**
     * A null value throws instead of writing JSON null; callers needing nulls wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: SupportCaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("ticketId")
        nullableStringAdapter.toJson(writer, value_.ticketId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("cxComment")
        nullableSupportCaseMessageResponseAdapter.toJson(writer, value_.cxComment)
        writer.name("currentState")
        nullableSupportCaseStateResponseAdapter.toJson(writer, value_.currentState)
        writer.name("states")
        listOfSupportCaseStateResponseAdapter.toJson(writer, value_.states)
        writer.name("followUpTicket")
        nullableFollowUpTicketResponseAdapter.toJson(writer, value_.followUpTicket)
        writer.name("tasks")
        listOfSupportCaseTasksResponseAdapter.toJson(writer, value_.tasks)
        writer.endObject()
    }
}
