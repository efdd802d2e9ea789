/*
 * Maps LaundryResponse to and from a JSON object whose single key "items" holds an array. The
 * array goes to a list adapter that Moshi resolves for the parameterized type List of
 * LaundryDetailResponse. Parsing skips unrelated keys and rejects an items value that is either
 * null or absent.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LaundryResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LaundryResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  /**
   * The parameterized type lets Moshi choose the element adapter, so each array entry is decoded
   * as a LaundryDetailResponse.
   */
  private val listOfLaundryDetailResponseAdapter: JsonAdapter<List<LaundryDetailResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LaundryDetailResponse::class.java),
      emptySet(), "items")

  /**
   * 37 is the exact length: 21 prefix characters, 15 for the type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LaundryResponse").append(')') }

  override fun fromJson(reader: JsonReader): LaundryResponse {
    var items: List<LaundryDetailResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listOfLaundryDetailResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LaundryResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LaundryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfLaundryDetailResponseAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
