/*
 * Converts a SupportSessionResponse to and from a JSON object with six fields, using Moshi. The
 * constructor asks the given Moshi for one adapter per field type, so nested objects and the
 * transitions list are handled by whatever adapters that Moshi provides for CurrentStateResponse
 * and TransitionResponse. fromJson reads the fields in any order into nullable locals and builds
 * the object only after the whole JSON object has been read. toJson writes the same six names in a
 * fixed order.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SupportSessionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SupportSessionResponse>() {

  /**
   * The position of each name here is the index that selectName returns ("id" = 0 … "transitions"
   * = 5). If this list is reordered, the when branches in fromJson must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
      "title",
      "status",
      "ticketId",
      "currentState",
      "transitions")

  /**
   * id, title and status are all non-null strings, so they share this one adapter.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * ticketId gets its own adapter because it is the only field whose JSON null is accepted.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "ticketId")

  private val currentStateResponseAdapter: JsonAdapter<CurrentStateResponse> =
      moshi.adapter(CurrentStateResponse::class.java, emptySet(), "currentState")

  private val listOfTransitionResponseAdapter: JsonAdapter<List<TransitionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TransitionResponse::class.java),
      emptySet(), "transitions")

  /**
   * The capacity of 44 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 22 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SupportSessionResponse").append(')') }

  /**
   * Each local starts as null so that a key left out can be detected after the loop. A required
   * key with a JSON null value fails at once through unexpectedNull. A required key that never
   * appears fails later through missingProperty. For example, {"id":"a","title":"t"} ends the loop
   * with status still null and throws missingProperty for "status".
   */
  override fun fromJson(reader: JsonReader): SupportSessionResponse? {
    var id: String? = null
    var title: String? = null
    var status: String? = null
    var ticketId: String? = null
    var currentState: CurrentStateResponse? = null
    var transitions: List<TransitionResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // ticketId ends up null whether the key is absent or its value is null.
        3 -> ticketId = nullableStringAdapter.fromJson(reader)
        4 -> currentState = currentStateResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("currentState", "currentState", reader)
        // If a key appears twice, the later value overwrites the earlier one.
        5 -> transitions = listOfTransitionResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("transitions", "transitions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so that the reader is left at the next
          // name. Unknown fields are therefore ignored and do not cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SupportSessionResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        ticketId = ticketId,
        currentState = currentState ?: throw Util.missingProperty("currentState", "currentState",
            reader),
        transitions = transitions ?: throw Util.missingProperty("transitions", "transitions",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SupportSessionResponse?) {
    if (value_ == null) {
      // A null root object is rejected here. Callers that need to write null must use the
      // nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("ticketId")
    nullableStringAdapter.toJson(writer, value_.ticketId)
    writer.name("currentState")
    currentStateResponseAdapter.toJson(writer, value_.currentState)
    writer.name("transitions")
    listOfTransitionResponseAdapter.toJson(writer, value_.transitions)
    writer.endObject()
  }
}
