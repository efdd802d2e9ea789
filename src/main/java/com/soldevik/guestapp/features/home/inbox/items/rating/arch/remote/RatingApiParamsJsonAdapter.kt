/*
 * Converts RatingApiParams to and from JSON with Moshi. Reading walks the object's keys, matching
 * them against a fixed option list, and builds the object only after endObject. Writing always
 * emits both keys, with comments written as null when absent.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RatingApiParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RatingApiParams>() {
  /**
   * The position of each name is the index selectName returns: 0 for score and 1 for comments, as
   * fromJson's when expects.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score",
      "comments")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "score")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "comments")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RatingApiParams").append(')') }

  public override fun fromJson(reader: JsonReader): RatingApiParams {
    var score: Int? = null
    var comments: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names outside options, and those entries are skipped rather than
      // failing the parse.
      when (reader.selectName(options)) {
        // An explicit null score throws here at once, while a score key that never appears is
        // caught after the loop by missingProperty.
        0 -> score = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("score", "score",
            reader)
        1 -> comments = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RatingApiParams(
        score = score ?: throw Util.missingProperty("score", "score", reader),
        comments = comments
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RatingApiParams?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    intAdapter.toJson(writer, value_.score)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }
}
