/*
 * Converts SelectedDateRange to and from a JSON object with the keys start and end, each handled
 * by a ZonedDateTime delegate taken from the given Moshi. fromJson requires start to be present
 * and non-null, lets end be null or missing, and skips unknown keys. toJson writes start, then
 * end.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class SelectedDateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedDateRange>() {
  private val options: JsonReader.Options = JsonReader.Options.of("start", "end")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

  /**
   * This second lookup resolves the same type as zonedDateTimeAdapter; the two differ only in how
   * fromJson treats a null result.
   */
  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "end")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SelectedDateRange").append(')') }

  override fun fromJson(reader: JsonReader): SelectedDateRange {
    var start: ZonedDateTime? = null
    var end: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> start = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
            "start", reader)
        // There is no null check here, so an explicit end of null and an object with no end key
        // both produce end = null.
        1 -> end = nullableZonedDateTimeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // start is checked only after the object closes, so an object with just an end value fails
    // with missingProperty for start.
    reader.endObject()
    return SelectedDateRange(
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end
    )
  }

  /**
   * A null value throws; the end field, by contrast, is handed to its delegate even when it is
   * null.
   */
  override fun toJson(writer: JsonWriter, value_: SelectedDateRange?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    zonedDateTimeAdapter.toJson(writer, value_.start)
    writer.name("end")
    nullableZonedDateTimeAdapter.toJson(writer, value_.end)
    writer.endObject()
  }
}
