/*
 * Reads and writes AmenityResponse as a JSON object through Moshi, with child adapters fetched
 * once at construction. fromJson tracks each field in a nullable local, skips unknown keys, and
 * builds the object after endObject. Subtitle and description may be absent or null, while the
 * other four fields are required. toJson writes the fields in the data class's order.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AmenityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AmenityResponse>() {
  /**
   * Positions 0 to 5 map to the when branches below, so reordering these names would route values
   * into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("weight", "title", "subtitle",
      "type", "description", "available")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, setOf(), "weight")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(), "title")

  /**
   * Kept apart from stringAdapter because subtitle and description accept a JSON null instead of
   * throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "subtitle")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      setOf(), "available")

  /**
   * 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "AmenityResponse" and 1 for
   * ')'.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AmenityResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AmenityResponse {
    var weight: Int? = null
    var title: String? = null
    var subtitle: String? = null
    var type: String? = null
    var description: String? = null
    var available: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> weight = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight",
            "weight", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        // There is no null check here, so a JSON null and a missing key both leave subtitle null.
        2 -> subtitle = nullableStringAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> available = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("available",
            "available", reader)
      }
    }
    reader.endObject()
      // Only four fields are checked, and the optional ones pass through as read. For example,
      // {"weight":1,"title":"t","type":"x","available":true} yields a null subtitle and
      // description.
      return AmenityResponse(
          weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          subtitle = subtitle,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          description = description,
          available = available ?: throw Util.missingProperty("available", "available", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: AmenityResponse?) {
    // Null input is rejected outright; callers that need null output wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("weight")
    intAdapter.toJson(writer, value.weight)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    // A null subtitle is written as a JSON null; whether its key then appears depends on the
    // writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("available")
    booleanAdapter.toJson(writer, value.available)
    writer.endObject()
  }
}
