/*
 * Converts BluegroundParkingResponse to and from JSON by handing each of its four keys to a nested
 * adapter obtained from the Moshi instance at construction. Reading walks the object once,
 * matching keys against a prebuilt options table and skipping unknown ones, and writing emits the
 * keys in a fixed order.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BluegroundParkingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<BluegroundParkingResponse>() {
  /**
   * Key order here fixes the indices that selectName returns in fromJson, so 0 is location through
   * 3 is level; reordering the names breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location",
      "spot", "access", "level")

  private val nullableParkingLocationResponseAdapter:
      JsonAdapter<ParkingLocationResponse?> =
      moshi.adapter(ParkingLocationResponse::class.java, emptySet(), "location")

  private val nullableParkingSpotResponseAdapter:
      JsonAdapter<ParkingSpotResponse?> =
      moshi.adapter(ParkingSpotResponse::class.java, emptySet(), "spot")

  private val nullableParkingAccessResponseAdapter:
      JsonAdapter<ParkingAccessResponse?> =
      moshi.adapter(ParkingAccessResponse::class.java, emptySet(), "access")

  private val nullableParkingLevelResponseAdapter:
      JsonAdapter<ParkingLevelResponse?> =
      moshi.adapter(ParkingLevelResponse::class.java, emptySet(), "level")

  /**
   * The capacity 47 is the exact length of the result: 21 for the prefix, 25 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BluegroundParkingResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): BluegroundParkingResponse {
    var location: ParkingLocationResponse? = null
    var spot: ParkingSpotResponse? = null
    var access: ParkingAccessResponse? = null
    var level: ParkingLevelResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Any key may be missing, leaving its value null, and a repeated key overwrites the earlier
      // value since the last assignment wins.
      when (reader.selectName(options)) {
        0 -> location = nullableParkingLocationResponseAdapter.fromJson(reader)
        1 -> spot = nullableParkingSpotResponseAdapter.fromJson(reader)
        2 -> access = nullableParkingAccessResponseAdapter.fromJson(reader)
        3 -> level = nullableParkingLevelResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BluegroundParkingResponse(
        location = location,
        spot = spot,
        access = access,
        level = level
    )
  }

  /**
   * A null value is rejected rather than written, so nullable writes must go through nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: BluegroundParkingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableParkingLocationResponseAdapter.toJson(writer, value_.location)
    writer.name("spot")
    nullableParkingSpotResponseAdapter.toJson(writer, value_.spot)
    writer.name("access")
    nullableParkingAccessResponseAdapter.toJson(writer, value_.access)
    writer.name("level")
    nullableParkingLevelResponseAdapter.toJson(writer, value_.level)
    writer.endObject()
  }
}
