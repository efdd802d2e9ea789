/*
 * Converts MoveInDatePayload to and from a JSON object with one selectedDate key, reading and
 * writing the date through the ZonedDateTime adapter that the supplied Moshi instance provides.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class MoveInDatePayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MoveInDatePayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("selectedDate")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "selectedDate")

  /**
   * Capacity 39 is the exact result length: 21 for the prefix, 17 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MoveInDatePayload").append(')') }

  override fun fromJson(reader: JsonReader): MoveInDatePayload {
    reader.beginObject()
    var selectedDate: ZonedDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails immediately, while unknown keys are skipped.
        0 -> selectedDate = zonedDateTimeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedDate", "selectedDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If selectedDate never appeared, construction is rejected here with missingProperty, after
    // the object has been fully read.
    return MoveInDatePayload(
        selectedDate = selectedDate ?: throw Util.missingProperty("selectedDate", "selectedDate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MoveInDatePayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedDate")
    zonedDateTimeAdapter.toJson(writer, value_.selectedDate)
    writer.endObject()
  }
}
