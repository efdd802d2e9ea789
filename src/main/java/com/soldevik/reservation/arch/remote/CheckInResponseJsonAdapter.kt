/*
 * Converts CheckInResponse to and from a JSON object keyed by "date", leaving the timestamp format
 * to the ZonedDateTime adapter that the given Moshi supplies. fromJson scans every key, keeps the
 * date and builds the response only after the object closes, while toJson writes that one field
 * back.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

public class CheckInResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckInResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CheckInResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckInResponse? {
    var date: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "date" and -1 for any other key, which is skipped along with its
      // value; a repeated "date" keeps the later value.
      when (reader.selectName(options)) {
        0 -> {
          date = zonedDateTimeAdapter.fromJson(reader)
          if (date == null) {
            throw Util.unexpectedNull("date", "date", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here, after the whole object is read, while an explicit null has already
    // failed above.
    return CheckInResponse(
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckInResponse?) {
    if (value_ == null) {
      throw NullPointerException(
              "value_ was null! Wrap in .nullSafe() to write nullable values."
          )
    }
    writer.beginObject()
    writer.name("date")
    zonedDateTimeAdapter.toJson(writer, value_.date)
    writer.endObject()
  }
}
