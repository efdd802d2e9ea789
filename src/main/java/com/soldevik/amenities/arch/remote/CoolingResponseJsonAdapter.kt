/*
 * Converts CoolingResponse to and from JSON, delegating the items array to a list adapter built
 * from a parameterized List type and the notes to a nested adapter. Parsing makes one pass over
 * the object, skips unknown keys and enforces that items is present and non-null.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CoolingResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CoolingResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items", "notesToGuest")

  /**
   * The parameterized type keeps the element type at runtime, so Moshi can build an adapter for a
   * List of CoolingDetailResponse instead of a raw list.
   */
  private val listOfCoolingDetailResponseAdapter:
      JsonAdapter<List<CoolingDetailResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CoolingDetailResponse::class.java),
      emptySet(), "items")

  private val nullableNotesToGuestResponseAdapter:
      JsonAdapter<NotesToGuestResponse?> =
      moshi.adapter(NotesToGuestResponse::class.java, emptySet(), "notesToGuest")

  /**
   * Capacity 37 is 21 for the prefix, 15 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("CoolingResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): CoolingResponse {
    var items: List<CoolingDetailResponse>? = null
    var notesToGuest: NotesToGuestResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for items throws here, while an empty array is accepted and yields an empty
        // list.
        0 ->
            items =
            listOfCoolingDetailResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        1 -> notesToGuest = nullableNotesToGuestResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CoolingResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        notesToGuest = notesToGuest
    )
  }

  override fun toJson(writer: JsonWriter, value_: CoolingResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfCoolingDetailResponseAdapter.toJson(writer, value_.items)
    writer.name("notesToGuest")
    nullableNotesToGuestResponseAdapter.toJson(writer, value_.notesToGuest)
    writer.endObject()
  }
}
