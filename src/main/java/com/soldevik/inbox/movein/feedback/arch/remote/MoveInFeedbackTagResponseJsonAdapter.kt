/*
 * Converts a MoveInFeedbackTagResponse to and from a JSON object with the keys type, order and
 * scores, all of them required. fromJson matches each key against `options` by index, delegates
 * the value to the adapter for its type and skips unknown keys. A JSON null fails as soon as it is
 * read, and a missing key fails after the object ends. toJson writes the three keys in a fixed
 * order.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MoveInFeedbackTagResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MoveInFeedbackTagResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "order", "scores")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

  /**
   * Uses Integer as the element type so the list elements are boxed, as List<Int> requires.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(),
      "scores")

  /**
   * The capacity of 47 equals the result's length: 21 for "GeneratedJsonAdapter(", 25 for the
   * class name and 1 for ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("MoveInFeedbackTagResponse").append(')') }

  override fun fromJson(reader: JsonReader): MoveInFeedbackTagResponse {
    reader.beginObject()
    var type: String? = null
    var order: Int? = null
    var scores: List<Int>? = null
    while (reader.hasNext()) {
      // The indices 0 to 2 follow the order of `options`, and a repeated key overwrites its
      // earlier value.
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
          }
        }
        1 -> {
          order = intAdapter.fromJson(reader)
          if (order == null) {
              throw Util.unexpectedNull("order", "order", reader)
          }
        }
        2 -> {
          scores = listOfIntAdapter.fromJson(reader)
          if (scores == null) {
              throw Util.unexpectedNull("scores", "scores", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned past any unlisted key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only the first missing field is reported, checked in the order type, order, scores. For
    // example, {"scores":[]} fails on type.
    if (type == null) {
        throw Util.missingProperty("type", "type", reader)
    } else if (order == null) {
        throw Util.missingProperty("order", "order", reader)
    } else if (scores == null) {
        throw Util.missingProperty("scores", "scores", reader)
    }
    return MoveInFeedbackTagResponse(
        type = type,
        order = order,
        scores = scores
    )
  }

  /**
   * Rejects a null value and writes all three keys in a fixed order.
   */
  override fun toJson(writer: JsonWriter, value_: MoveInFeedbackTagResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("order")
    intAdapter.toJson(writer, value_.order)
    writer.name("scores")
    listOfIntAdapter.toJson(writer, value_.scores)
    writer.endObject()
  }
}
