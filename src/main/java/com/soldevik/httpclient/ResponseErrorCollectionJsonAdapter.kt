/*
 * Converts between ResponseErrorCollection and a JSON object whose "errors" array is required, and
 * hands each element to the adapter Moshi supplies for List<ResponseError>. Reading walks the
 * object's names once and keeps the value in a local variable. It builds the data class only after
 * endObject. Writing emits the single field.
 */
package com.soldevik.httpclient

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ResponseErrorCollectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResponseErrorCollection>() {
  /**
   * selectName returns index 0 for "errors" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val listOfResponseErrorAdapter: JsonAdapter<List<ResponseError>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ResponseError::class.java),
      emptySet(), "errors")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ResponseErrorCollection").append(')') }

  override fun fromJson(reader: JsonReader): ResponseErrorCollection {
    var errors: List<ResponseError>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> errors =
            listOfResponseErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
                "errors", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent "errors" key fails here, while an explicit null already failed when the value was
    // read.
    return ResponseErrorCollection(
        errors = errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ResponseErrorCollection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    listOfResponseErrorAdapter.toJson(writer, value_.errors)
    writer.endObject()
  }
}
