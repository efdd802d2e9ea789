/*
 * Converts InstructionsResponse to and from a JSON object with six keys, passing each value to an
 * adapter obtained from the Moshi instance at construction. fromJson collects every key into a
 * nullable local and builds the object only after the closing brace, so the key order in the input
 * does not matter. Only code may be null or absent; any other field that is null or missing makes
 * reading fail. toJson writes all six keys in the fixed order below.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class InstructionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InstructionsResponse>() {
  /**
   * selectName returns the position of the matched name in this list, so 0 is showSensitiveData
   * and 5 is photos, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "showSensitiveData", "code", "html", "markdown", "type", "photos")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "showSensitiveData")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "html")

  private val listOfPhotoResponseAdapter: JsonAdapter<List<PhotoResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoResponse::class.java),
      emptySet(), "photos")

  /**
   * Capacity 42 is the exact result length: 21 for the prefix, 20 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("InstructionsResponse").append(')') }

  override fun fromJson(reader: JsonReader): InstructionsResponse {
    reader.beginObject()
    var showSensitiveData: Boolean? = null
    var code: String? = null
    var html: String? = null
    var markdown: String? = null
    var type: String? = null
    var photos: List<PhotoResponse>? = null
    while (reader.hasNext()) {
      // A key that appears twice keeps its later value, because each branch overwrites its local.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, while an absent key only fails after the whole
        // object is read.
        0 -> showSensitiveData = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("showSensitiveData", "showSensitiveData", reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "html",
            reader)
        3 -> markdown = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("markdown", "markdown", reader)
        4 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        5 -> photos = listOfPhotoResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("photos", "photos", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // A result of -1 means the name matched no option and was not consumed, so both the name
          // and its value are skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required local still null here means that key never appeared.
    return InstructionsResponse(
        showSensitiveData = showSensitiveData ?: throw
            Util.missingProperty("showSensitiveData", "showSensitiveData", reader),
        code = code,
        html = html ?: throw Util.missingProperty("html", "html", reader),
        markdown = markdown ?: throw Util.missingProperty("markdown", "markdown", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        photos = photos ?: throw Util.missingProperty("photos", "photos", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: InstructionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("showSensitiveData")
    booleanAdapter.toJson(writer, value_.showSensitiveData)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("html")
    stringAdapter.toJson(writer, value_.html)
    writer.name("markdown")
    stringAdapter.toJson(writer, value_.markdown)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("photos")
    listOfPhotoResponseAdapter.toJson(writer, value_.photos)
    writer.endObject()
  }
}
