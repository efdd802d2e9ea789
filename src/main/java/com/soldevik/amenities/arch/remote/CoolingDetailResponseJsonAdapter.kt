/*
 * Reads and writes CoolingDetailResponse JSON, requiring type and allowing notesToGuest to be null
 * or absent. fromJson collects values in local nullables during one pass over the object, then
 * checks the required field when building the result.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoolingDetailResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoolingDetailResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "notesToGuest")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableNotesToGuestResponseAdapter:
      JsonAdapter<NotesToGuestResponse?> =
      moshi.adapter(NotesToGuestResponse::class.java, emptySet(), "notesToGuest")

  /**
   * Capacity 43 equals 21 prefix characters, 21 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CoolingDetailResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): CoolingDetailResponse {
    var type: String? = null
    var notesToGuest: NotesToGuestResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for type fails here at once, while a key never seen fails later in the
        // constructor call with a missing-property error.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> notesToGuest = nullableNotesToGuestResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoolingDetailResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        notesToGuest = notesToGuest
    )
  }

  /**
   * Both names are always written, in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: CoolingDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("notesToGuest")
    nullableNotesToGuestResponseAdapter.toJson(writer, value_.notesToGuest)
    writer.endObject()
  }
}
