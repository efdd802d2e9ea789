/*
 * Converts ParkingLevelResponse to and from a JSON object with the optional string keys "type" and
 * "floor", using one shared string adapter for both. fromJson matches each name against a prebuilt
 * options table and fills local variables before building the result, while toJson writes both
 * keys in a fixed order.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingLevelResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingLevelResponse>() {

  /**
   * The index of each name here picks the branch in fromJson, with "type" as 0 and "floor" as 1,
   * so reordering this list means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "floor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ParkingLevelResponse").append(')') }

  /**
   * A key missing from the input leaves its field null, and a repeated key keeps the last value
   * read.
   */
  override fun fromJson(reader: JsonReader): ParkingLevelResponse {
    var type: String? = null
    var floor: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> floor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParkingLevelResponse(
        type = type,
        floor = floor
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParkingLevelResponse?) {
    // A null root is rejected rather than written as JSON null, but null fields inside a non-null
    // value are still written as null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("floor")
    nullableStringAdapter.toJson(writer, value_.floor)
    writer.endObject()
  }
}
