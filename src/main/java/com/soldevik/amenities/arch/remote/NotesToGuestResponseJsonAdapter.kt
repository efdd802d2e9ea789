/*
 * Maps NotesToGuestResponse to and from a one-key JSON object, reading "markdown" through a String
 * adapter obtained from Moshi. It fails when that key is null or absent. Other keys are skipped,
 * and writing emits the single key.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotesToGuestResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NotesToGuestResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("markdown")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "markdown")

  /**
   * Capacity 42: 21 for the prefix, 20 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("NotesToGuestResponse").append(')') }

  override fun fromJson(reader: JsonReader): NotesToGuestResponse {
    var markdown: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If markdown appears twice, the last value wins. A null value raises an error instead of
        // being stored.
        0 -> markdown = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("markdown",
            "markdown", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotesToGuestResponse(
        markdown = markdown ?: throw Util.missingProperty("markdown", "markdown", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotesToGuestResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("markdown")
    stringAdapter.toJson(writer, value_.markdown)
    writer.endObject()
  }
}
