/*
 * Converts ParkingSpotResponse to and from a JSON object with the three optional string keys "id",
 * "size" and "guide". All three share one nullable string adapter. fromJson gathers values in any
 * input order into locals before constructing the object, and toJson writes the keys in a fixed
 * order, with null for absent values.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingSpotResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingSpotResponse>() {

  /**
   * The indexes 0, 1 and 2 returned by selectName map to id, size and guide in the when below, so
   * both must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "size", "guide")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ParkingSpotResponse").append(')') }

  /**
   * Fields absent from the input stay null. For {"guide":"g","id":"1"}, the result is id "1", size
   * null and guide "g".
   */
  override fun fromJson(reader: JsonReader): ParkingSpotResponse {
    var id: String? = null
    var size: String? = null
    var guide: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> size = nullableStringAdapter.fromJson(reader)
        2 -> guide = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParkingSpotResponse(
        id = id,
        size = size,
        guide = guide
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParkingSpotResponse?) {
    // Only the root value must be non-null, since any of its fields may be null and is then
    // written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("size")
    nullableStringAdapter.toJson(writer, value_.size)
    writer.name("guide")
    nullableStringAdapter.toJson(writer, value_.guide)
    writer.endObject()
  }
}
