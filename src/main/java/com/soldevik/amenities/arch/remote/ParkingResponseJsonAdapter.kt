/*
 * Reads and writes ParkingResponse, delegating each list to an adapter that Moshi resolves for a
 * parameterized List of its element type. Both keys are mandatory on read. An explicit JSON null
 * throws through unexpectedNull while that key is read, and a key that never appears throws
 * through missingProperty after the object is closed. Writing always emits both keys in a fixed
 * order.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ParkingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ParkingResponse>() {

  private val options: JsonReader.Options = JsonReader.Options.of("blueground", "thirdParty")

  /**
   * The list adapters are resolved once at construction and reused for every fromJson and toJson
   * call on this instance.
   */
  private val listOfBluegroundParkingResponseAdapter:
      JsonAdapter<List<BluegroundParkingResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      BluegroundParkingResponse::class.java), emptySet(), "blueground")

  private val listOfThirdPartyParkingResponseAdapter:
      JsonAdapter<List<ThirdPartyParkingResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ThirdPartyParkingResponse::class.java), emptySet(), "thirdParty")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ParkingResponse").append(')') }

  override fun fromJson(reader: JsonReader): ParkingResponse {
    var blueground: List<BluegroundParkingResponse>? = null
    var thirdParty: List<ThirdPartyParkingResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws at once, while an empty array yields an empty list and passes.
        0 -> blueground = listOfBluegroundParkingResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("blueground", "blueground", reader)
        1 -> thirdParty = listOfThirdPartyParkingResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("thirdParty", "thirdParty", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are checked in order, so an input lacking both keys reports only the first
    // list as missing.
    return ParkingResponse(
        blueground = blueground ?: throw Util.missingProperty("blueground", "blueground", reader),
        thirdParty = thirdParty ?: throw Util.missingProperty("thirdParty", "thirdParty", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ParkingResponse?) {
    // A null root is rejected, and wrapping the adapter with nullSafe is the route for writing
    // nullable values.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("blueground")
    listOfBluegroundParkingResponseAdapter.toJson(writer, value_.blueground)
    writer.name("thirdParty")
    listOfThirdPartyParkingResponseAdapter.toJson(writer, value_.thirdParty)
    writer.endObject()
  }
}
