/*
 * Reads and writes CheckOut as a JSON object whose only required key is "date", delegating that
 * value to the ZonedDateTime adapter obtained from Moshi when the adapter is built.
 */
package com.soldevik.reservation.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class CheckOutJsonAdapter(moshi: Moshi) : JsonAdapter<CheckOut>() {

  private val options: JsonReader.Options = JsonReader.Options.of("date")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter<ZonedDateTime>(
      ZonedDateTime::class.java, emptySet(), "date")

  /**
   * The capacity 30 matches the length of "GeneratedJsonAdapter(CheckOut)".
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter").append('(').append("CheckOut").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckOut {
    reader.beginObject()
    var date: ZonedDateTime? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A "date" present but null is an error, since CheckOut cannot hold a null date.
          date = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date",
              reader)
        }
        -1 -> {
          // Keys other than "date" are ignored, and their values are consumed.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "date" key raises a missing-property error once the object is closed.
    return CheckOut(
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CheckOut?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("date")
    zonedDateTimeAdapter.toJson(writer, value.date)
    writer.endObject()
  }
}
