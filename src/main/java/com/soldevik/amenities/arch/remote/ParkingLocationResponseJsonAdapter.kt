/*
 * Reads and writes ParkingLocationResponse as a JSON object with the optional string keys "type"
 * and "address", sharing one nullable string adapter between them. Decoding collects values into
 * locals and builds the object only after endObject, and encoding always emits both keys.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingLocationResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingLocationResponse>() {

  /**
   * Position matters, because selectName returns 0 for "type" and 1 for "address", which is what
   * the when branches below expect.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "address")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ParkingLocationResponse").append(')') }

  /**
   * For {"address":"x","extra":1}, the unknown key is skipped, type stays null and address becomes
   * "x".
   */
  override fun fromJson(reader: JsonReader): ParkingLocationResponse {
    var type: String? = null
    var address: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> address = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ParkingLocationResponse(
        type = type,
        address = address
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParkingLocationResponse?) {
    // Callers that may hold null must wrap this adapter with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.endObject()
  }
}
