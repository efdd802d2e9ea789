/*
 * Converts PromptsResponse to and from JSON with Moshi. fromJson reads the object once, matches
 * each key to an index through options, and passes each value to a String adapter or a nullable
 * MoveOutResponse adapter obtained from the supplied Moshi. Required fields are checked only after
 * the whole object is read. toJson writes both keys in a fixed order.
 */
package com.soldevik.guestapp.features.home.prompts.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.guestapp.features.myplace.moveinoutdates.remote.MoveOutResponse
import kotlin.collections.emptySet

class PromptsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PromptsResponse>() {

  /**
   * Index 0 is reservationId and index 1 is moveOut, and the when branches in fromJson depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "moveOut")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "reservationId")

  private val nullableMoveOutResponseAdapter: JsonAdapter<MoveOutResponse?> =
      moshi.adapter(MoveOutResponse::class.java, emptySet(), "moveOutDetails")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromptsResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PromptsResponse {
    var reservationId: String? = null
    var moveOutDetails: MoveOutResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here fails at once, while a missing key fails only after the loop
        // ends.
        0 -> reservationId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
        // A null or missing moveOut both leave moveOutDetails null.
        1 -> moveOutDetails = nullableMoveOutResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"moveOut":null} the loop never sets reservationId, so the missingProperty
    // exception is thrown here.
    return PromptsResponse(
        reservationId = reservationId ?: throw Util.missingProperty("reservationId",
            "reservationId", reader),
        moveOutDetails = moveOutDetails
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromptsResponse?) {
    // Null values must be handled by a nullSafe wrapper around this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservationId")
    stringAdapter.toJson(writer, value_.reservationId)
    // Writes the JSON name moveOut, not the Kotlin property name moveOutDetails, so the output
    // matches what fromJson reads.
    writer.name("moveOut")
    nullableMoveOutResponseAdapter.toJson(writer, value_.moveOutDetails)
    writer.endObject()
  }
}
