/*
 * Converts between JSON objects with string fields "from" and "to" and the WorkingHours model, in
 * the same shape as the remote WorkingHoursResponse. fromJson accepts keys in any order and
 * ignores extra keys, but both fields must be present and non-null. toJson refuses a null value
 * instead of writing a JSON null.
 */
package com.soldevik.cxagent.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkingHoursJsonAdapter(moshi: Moshi) : JsonAdapter<WorkingHours>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  public override fun fromJson(reader: JsonReader): WorkingHours {
    var from: String? = null
    var to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Both fields share stringAdapter because both are non-null strings; a null here fails
          // with the JSON path of the bad value.
          from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        }
        1 -> {
          to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WorkingHours(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WorkingHours?) {
    // Null is refused, so callers that need nullable output must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("from")
    stringAdapter.toJson(writer, value_.from)
    writer.name("to")
    stringAdapter.toJson(writer, value_.to)
    writer.endObject()
  }

  /**
   * 34 is the exact length: 21 prefix characters, 12 for WorkingHours and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WorkingHours").append(')') }
}
