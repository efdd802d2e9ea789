/*
 * Maps ParkingAccessResponse to and from a JSON object with the keys "type", "pin" and
 * "deviceSerialNumber". All three keys share one nullable String adapter, so a null or missing key
 * leaves that field null instead of throwing. Writing passes the three values, nulls included, to
 * that adapter in a fixed order.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ParkingAccessResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingAccessResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "pin",
      "deviceSerialNumber")

  /**
   * This adapter is requested once with the first key as its label. It also serves pin and
   * deviceSerialNumber, because all three have the same type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "type")

  /**
   * 43 equals 21 prefix characters, 21 for the type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ParkingAccessResponse").append(')') }

  override fun fromJson(reader: JsonReader): ParkingAccessResponse {
    var type: String? = null
    var pin: String? = null
    var deviceSerialNumber: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = nullableStringAdapter.fromJson(reader)
        1 -> pin = nullableStringAdapter.fromJson(reader)
        2 -> deviceSerialNumber = nullableStringAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No missing-property check is needed, because any key not seen simply stays null.
    return ParkingAccessResponse(
        type = type,
        pin = pin,
        deviceSerialNumber = deviceSerialNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParkingAccessResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("pin")
    nullableStringAdapter.toJson(writer, value_.pin)
    writer.name("deviceSerialNumber")
    nullableStringAdapter.toJson(writer, value_.deviceSerialNumber)
    writer.endObject()
  }
}
