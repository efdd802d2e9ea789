/*
 * Converts between JSON objects and AmenityGroupResponse using Moshi's streaming reader and
 * writer. Child adapters for Int, String and List<AmenityResponse> are resolved once from the
 * Moshi instance at construction and reused on every call. Reading collects fields into nullable
 * locals and builds the object only after the whole JSON object is consumed.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class AmenityGroupResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AmenityGroupResponse>() {
  /**
   * The index order here matches the when branches in fromJson: weight 0, title 1, type 2, items
   * 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("weight", "title", "type",
      "items")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(), "weight")

  /**
   * Shared by title and type, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "title")

  private val listOfAmenityResponseAdapter: JsonAdapter<List<AmenityResponse>> = moshi.adapter<List<AmenityResponse>>(Types.newParameterizedType(List::class.java,
      AmenityResponse::class.java), setOf(), "items")

  /**
   * Capacity 42 is the exact output length: 21 chars for "GeneratedJsonAdapter(", 20 for the class
   * name and 1 for ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AmenityGroupResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AmenityGroupResponse {
    var weight: Int? = null
    var title: String? = null
    var type: String? = null
    var items: List<AmenityResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit JSON null for any known key throws at once, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
            "weight", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        3 -> items = listOfAmenityResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, so it is reported here as a missing
    // property rather than an unexpected null.
    return AmenityGroupResponse(
        weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  /**
   * Writes all four keys in a fixed order, whatever order they had when read.
   */
  override fun toJson(writer: JsonWriter, value: AmenityGroupResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weight")
    intAdapter.toJson(writer, value.weight)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("items")
    listOfAmenityResponseAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
