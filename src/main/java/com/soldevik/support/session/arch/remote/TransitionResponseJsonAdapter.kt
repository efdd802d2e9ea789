/*
 * Converts a TransitionResponse to and from a JSON object with the fields "event" and "to". The
 * "to" value is delegated to the TransitionToResponse adapter obtained from the given Moshi.
 * fromJson collects both fields in any order, skips unknown keys and builds the result after
 * endObject. Both fields are required: a JSON null fails at once, and a key left out fails after
 * the object has been read.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransitionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransitionResponse>() {

  /**
   * selectName returns 0 for "event" and 1 for "to", which matches the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("event",
      "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "event")

  private val transitionToResponseAdapter: JsonAdapter<TransitionToResponse> =
      moshi.adapter(TransitionToResponse::class.java, emptySet(), "to")

  /**
   * The capacity of 40 is 21 + 18 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("TransitionResponse").append(')') }

  override fun fromJson(reader: JsonReader): TransitionResponse? {
    var event: String? = null
    var to: TransitionToResponse? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        1 -> to = transitionToResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("to", "to", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"event":"e"} with no "to" key passes the loop and then throws missingProperty
    // for "to".
    return TransitionResponse(
        event = event ?: throw Util.missingProperty("event", "event", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransitionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("to")
    transitionToResponseAdapter.toJson(writer, value_.to)
    writer.endObject()
  }
}
