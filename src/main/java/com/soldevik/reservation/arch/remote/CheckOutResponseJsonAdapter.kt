/*
 * Converts CheckOutResponse to and from a JSON object whose one recognised key is "date", with the
 * ZonedDateTime adapter from the given Moshi handling the timestamp text. The date may arrive
 * among unknown keys, which are dropped, and the response is built only once the object ends.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

public class CheckOutResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CheckOutResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("date")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("CheckOutResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CheckOutResponse? {
    var date: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          date = zonedDateTimeAdapter.fromJson(reader)
          if (date == null) {
            // A JSON null for the date is rejected at once rather than left for the missing-key
            // check below.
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
    return CheckOutResponse(
        date = date ?: throw Util.missingProperty("date", "date", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CheckOutResponse?) {
    // Only a non-null response can be written; a null must go through nullSafe() so that JSON null
    // is emitted instead.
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
