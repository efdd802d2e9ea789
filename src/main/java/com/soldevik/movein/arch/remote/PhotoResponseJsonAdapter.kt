/*
 * Reads and writes PhotoResponse as a two-key JSON object, with one String delegate shared by both
 * keys. fromJson collects the keys in any order and skips unknown ones. It builds the object only
 * after the closing brace and throws if either key is null or absent. toJson writes baseURL, then
 * filename.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhotoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoResponse>() {
  /**
   * selectName returns 0 for baseURL and 1 for filename, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("baseURL", "filename")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "baseURL")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("PhotoResponse").append(')') }

  override fun fromJson(reader: JsonReader): PhotoResponse {
    var baseURL: String? = null
    var filename: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails immediately here, whereas a key that was never sent fails only at
        // construction, with missingProperty.
        0 -> baseURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseURL",
            "baseURL", reader)
        1 -> filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filename",
            "filename", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PhotoResponse(
        baseURL = baseURL ?: throw Util.missingProperty("baseURL", "baseURL", reader),
        filename = filename ?: throw Util.missingProperty("filename", "filename", reader)
    )
  }

  /**
   * A null value throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PhotoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("baseURL")
    stringAdapter.toJson(writer, value_.baseURL)
    writer.name("filename")
    stringAdapter.toJson(writer, value_.filename)
    writer.endObject()
  }
}
