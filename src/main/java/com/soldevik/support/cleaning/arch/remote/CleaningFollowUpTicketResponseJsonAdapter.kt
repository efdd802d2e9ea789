/*
 * Maps CleaningFollowUpTicketResponse to and from a JSON object with the keys followUpTicketId and
 * order. The ticket id goes through the string adapter and may be null or absent. The order goes
 * through the Int adapter and must be present and non-null. Unknown keys are skipped. Writing
 * always emits both keys, id first.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CleaningFollowUpTicketResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningFollowUpTicketResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("followUpTicketId", "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "followUpTicketId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  /**
   * The capacity of 52 is the exact length: 21 characters for the prefix, 30 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CleaningFollowUpTicketResponse").append(')') }

  override fun fromJson(reader: JsonReader): CleaningFollowUpTicketResponse {
    var followUpTicketId: String? = null
    var order: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This field has no null check, so a JSON null and a missing key both yield a null
        // followUpTicketId.
        0 -> followUpTicketId = stringAdapter.fromJson(reader)
        1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, the object {"order": 2} produces a null ticket id and order 2, and the object
    // {"followUpTicketId": "x"} throws because order is missing.
    return CleaningFollowUpTicketResponse(
        followUpTicketId = followUpTicketId,
        order = order ?: throw Util.missingProperty("order", "order", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CleaningFollowUpTicketResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("followUpTicketId")
    stringAdapter.toJson(writer, value_.followUpTicketId)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
