/*
 * Converts between ResponseError and a JSON object with code, message and field, all three
 * required and non-null. fromJson reads the names in any order into nullable locals, then builds
 * the error after endObject. A missing key and a null value therefore raise different Moshi
 * errors. toJson writes the three names in a fixed order and throws on a null value itself.
 */
package com.soldevik.httpclient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.ApiErrorCode

internal class ResponseErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseError>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list; unknown names return -1 and are skipped
   * together with their values.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "field")

  private val apiErrorCodeAdapter: JsonAdapter<ApiErrorCode> =
      moshi.adapter(ApiErrorCode::class.java, emptySet(), "code")

  /**
   * This one String adapter reads and writes both message and field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ResponseError").append(')') }

  override fun fromJson(reader: JsonReader): ResponseError {
    var code: ApiErrorCode? = null
    var message: String? = null
    var field: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = apiErrorCodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        // A repeated key overwrites the earlier value, so its last occurrence wins.
        2 -> field = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field_", "field",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResponseError(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        field = field ?: throw Util.missingProperty("field_", "field", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    apiErrorCodeAdapter.toJson(writer, value_.code)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("field")
    stringAdapter.toJson(writer, value_.field)
    writer.endObject()
  }
}
