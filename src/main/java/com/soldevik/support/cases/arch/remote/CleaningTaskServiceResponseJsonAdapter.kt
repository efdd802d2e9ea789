/*
 * Converts CleaningTaskServiceResponse to and from a JSON object with the keys type and title.
 * Both values go through one String adapter, obtained from the Moshi instance at construction.
 * Reading matches names against a fixed option table, so key order does not matter and unknown
 * keys are skipped. Writing emits type, then title.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CleaningTaskServiceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CleaningTaskServiceResponse>() {
  /**
   * The index order here decides the when branches in fromJson: 0 is type and 1 is title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  @Suppress("DEPRECATION")
  override fun toString(): String =
      buildString(49) { append("GeneratedJsonAdapter(").append("CleaningTaskServiceResponse")
          .append(')') }

  override fun fromJson(reader: JsonReader): CleaningTaskServiceResponse {
    reader.beginObject()
    var type: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      // A repeated key keeps its last value. A JSON null for either key throws at once instead of
      // waiting for the end of the object.
      when (reader.selectName(options)) {
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CleaningTaskServiceResponse(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CleaningTaskServiceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
