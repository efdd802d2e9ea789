/*
 * Converts WorkingHoursTuple to and from a JSON object with the string keys "from" and "to", with
 * one Moshi String adapter serving both. Reading accepts the keys in any order, skips unknown
 * keys, and throws on a null value or a missing key, so a returned tuple always has both strings.
 */
package com.soldevik.guestapp.database.cxagent

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class WorkingHoursTupleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<WorkingHoursTuple>() {
  private val options: JsonReader.Options = JsonReader.Options.of("from", "to")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "from")

  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("WorkingHoursTuple").append(')')
  }

  override fun fromJson(reader: JsonReader): WorkingHoursTuple? {
    var from: String? = null
    var to: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> from = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from", "from", reader)
        1 -> to = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("to", "to", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after endObject, so a key appearing late still counts; for
    // example {"to":"x"} throws a missing-property error for from.
    return WorkingHoursTuple(
      from = from ?: throw Util.missingProperty("from", "from", reader),
      to = to ?: throw Util.missingProperty("to", "to", reader)
    )
  }

  /**
   * Writes from, then to.
   */
  override fun toJson(writer: JsonWriter, value_: WorkingHoursTuple?) {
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
}
