/*
 * Moshi adapter that converts FeedbackApiParams to and from a JSON object with the keys
 * selectedOptions and comments. It hands each value to a child adapter obtained once from the
 * Moshi instance.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackApiParamsJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackApiParams>() {
  /**
   * The index order here drives the when branches in fromJson: 0 is selectedOptions and 1 is
   * comments.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("selectedOptions", "comments")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "selectedOptions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  override fun toString(): String = "GeneratedJsonAdapter(FeedbackApiParams)"

  override fun fromJson(reader: JsonReader): FeedbackApiParams {
    var selectedOptions: List<String>? = null
    var comments: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for selectedOptions fails at once, while a missing key is only
        // caught after the object closes.
        0 -> selectedOptions = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedOptions", "selectedOptions", reader)
        // comments accepts null, so both an absent key and a null value leave it null.
        1 -> comments = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"selectedOptions":["a"]} yields selectedOptions [a] and comments null, while
    // {} throws missingProperty.
    return FeedbackApiParams(
        selectedOptions = selectedOptions ?: throw
            Util.missingProperty("selectedOptions", "selectedOptions", reader),
        comments = comments
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackApiParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("selectedOptions")
    listOfStringAdapter.toJson(writer, value_.selectedOptions)
    writer.name("comments")
    // comments is always written, as JSON null when absent, so the output carries both keys.
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }
}
