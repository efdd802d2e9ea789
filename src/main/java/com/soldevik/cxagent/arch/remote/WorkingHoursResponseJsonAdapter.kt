/*
 * Converts between JSON objects with string fields "from" and "to" and WorkingHoursResponse values
 * for Moshi. fromJson keeps each field in a local as the loop meets it and builds the value only
 * after the object closes. As a result, a key set to null and a key that is absent fail with
 * different errors. toJson writes both fields in a fixed order through the one shared string
 * adapter.
 */
package com.soldevik.cxagent.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkingHoursResponseJsonAdapter(moshi: Moshi) : JsonAdapter<WorkingHoursResponse>() {
  /**
   * selectName returns 0 for "from", 1 for "to" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "from")

  public override fun fromJson(reader: JsonReader): WorkingHoursResponse {
    var from: String? = null
    var to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here at once, and if "from" appears twice the later value
          // wins.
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
    return WorkingHoursResponse(
        from = from ?: throw Util.missingProperty("from", "from", reader),
        to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WorkingHoursResponse?) {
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

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("WorkingHoursResponse").append(')') }
}
