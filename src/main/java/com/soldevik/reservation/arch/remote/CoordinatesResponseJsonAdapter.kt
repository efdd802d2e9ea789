/*
 * Reads and writes CoordinatesResponse as a JSON object with numeric "lat" and "lng" keys, both
 * decoded and encoded by one shared Double adapter from Moshi. fromJson collects each value as it
 * appears, in any key order, ignores unknown keys and constructs the response only after the
 * object ends.
 */
package com.soldevik.reservation.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CoordinatesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoordinatesResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
          emptySet(), "lat")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CoordinatesResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CoordinatesResponse? {
    var lat: Double? = null
    var lng: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options list: 0 is "lat", 1 is "lng" and -1 is any other key.
      when (reader.selectName(options)) {
        0 -> {
          lat = doubleAdapter.fromJson(reader)
          // An explicit JSON null fails at once, unlike an absent key.
          if (lat == null) {
            throw Util.unexpectedNull("lat", "lat", reader)
          }
        }
        1 -> {
          lng = doubleAdapter.fromJson(reader)
          if (lng == null) {
            throw Util.unexpectedNull("lng", "lng", reader)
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
    // An absent key fails here rather than defaulting to 0.0; when both keys are missing, lat is
    // checked first, so the error names "lat".
    return CoordinatesResponse(
        lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
        lng = lng ?: throw Util.missingProperty("lng", "lng", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoordinatesResponse?) {
    if (value_ == null) {
      throw NullPointerException(
              "value_ was null! Wrap in .nullSafe() to write nullable values."
          )
    }
    writer.beginObject()
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lng")
    doubleAdapter.toJson(writer, value_.lng)
    writer.endObject()
  }
}
