/*
 * Converts a TransitionToResponse to and from a JSON object with the fields "name" and "title". A
 * null or missing name raises an error, while title accepts null or absence. Unknown keys are
 * skipped. toJson always passes both names to the writer in the same order.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TransitionToResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransitionToResponse>() {

  /**
   * selectName returns index 0 for "name" and 1 for "title".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The capacity of 42 is 21 + 20 + 1, the exact length of the result.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TransitionToResponse").append(')') }

  override fun fromJson(reader: JsonReader): TransitionToResponse? {
    var name: String? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // No null check here, so {"name":"n","title":null} and {"name":"n"} both give title =
        // null.
        1 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only name is checked for absence, because title is nullable in the constructor.
    return TransitionToResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: TransitionToResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
