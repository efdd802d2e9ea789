/*
 * Converts a MoveInFeedbackResponse to and from a JSON object through Moshi. The constructor gets
 * one delegate adapter per field type from the given Moshi, and both directions reuse them.
 * fromJson reads keys in any order, matches each against `options` by index and hands the value to
 * the matching delegate. It then enforces which fields are required: score and comments may be
 * absent or null, and the other six must be present and non-null. toJson writes all eight keys
 * back in one fixed order.
 */
package com.soldevik.inbox.movein.feedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

class MoveInFeedbackResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MoveInFeedbackResponse>() {
  /**
   * The position of each name here is the index selectName returns, and the branches 0 to 7 in
   * fromJson depend on it, so inserting or reordering a name shifts every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score", "comments",
      "maxScoreCommentsRequired", "minScoreAllowRedirect", "redirects", "status", "tags",
      "selectedTags")

  /**
   * Uses the boxed Integer type so the delegate can yield null, which score accepts.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "score")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  /**
   * Uses the primitive int type and serves both maxScoreCommentsRequired and
   * minScoreAllowRedirect; fromJson still checks its result for null before keeping it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxScoreCommentsRequired")

  private val listOfPromoteOptionResponseAdapter:
      JsonAdapter<List<PromoteOptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoteOptionResponse::class.java),
      emptySet(), "redirects")

  /**
   * Reads the same String type as nullableStringAdapter, but status is declared non-null here, and
   * fromJson rejects a null result.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val listOfMoveInFeedbackTagResponseAdapter:
      JsonAdapter<List<MoveInFeedbackTagResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MoveInFeedbackTagResponse::class.java),
      emptySet(), "tags")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "selectedTags")

  /**
   * The capacity of 44 is exactly the length of the result: 21 for "GeneratedJsonAdapter(", 22 for
   * the class name and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("MoveInFeedbackResponse").append(')') }

  override fun fromJson(reader: JsonReader): MoveInFeedbackResponse {
    reader.beginObject()
    // A null local means the key has not been read yet, and the checks after the loop rely on
    // that.
    var score: Int? = null
    var comments: String? = null
    var maxScoreCommentsRequired: Int? = null
    var minScoreAllowRedirect: Int? = null
    var redirects: List<PromoteOptionResponse>? = null
    var status: String? = null
    var tags: List<MoveInFeedbackTagResponse>? = null
    var selectedTags: List<String>? = null
    while (reader.hasNext()) {
      // selectName returns the index of the key in `options`, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> score = nullableIntAdapter.fromJson(reader)
        1 -> comments = nullableStringAdapter.fromJson(reader)
        2 -> {
          maxScoreCommentsRequired = intAdapter.fromJson(reader)
          // A key that is present with a JSON null fails here with unexpectedNull, while a key
          // that is absent is reported only after the loop, so the two cases give different
          // errors.
          if (maxScoreCommentsRequired == null) {
              throw Util.unexpectedNull("maxScoreCommentsRequired", "maxScoreCommentsRequired",
              reader)
          }
        }
        3 -> {
          minScoreAllowRedirect = intAdapter.fromJson(reader)
          if (minScoreAllowRedirect == null) {
              throw Util.unexpectedNull("minScoreAllowRedirect", "minScoreAllowRedirect",
              reader)
          }
        }
        4 -> {
          redirects = listOfPromoteOptionResponseAdapter.fromJson(reader)
          if (redirects == null) {
              throw Util.unexpectedNull("redirects", "redirects", reader)
          }
        }
        5 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
              throw Util.unexpectedNull("status", "status", reader)
          }
        }
        6 -> {
          tags = listOfMoveInFeedbackTagResponseAdapter.fromJson(reader)
          if (tags == null) {
              throw Util.unexpectedNull("tags", "tags", reader)
          }
        }
        7 -> {
          selectedTags = listOfStringAdapter.fromJson(reader)
          if (selectedTags == null) {
              throw Util.unexpectedNull("selectedTags", "selectedTags", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned, so unknown keys are
          // tolerated.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the checks, so the reader is positioned after this object.
    reader.endObject()
    // Only the first missing required field in this order is reported. For example, an input
    // lacking both status and tags fails on status.
    if (maxScoreCommentsRequired == null) {
        throw Util.missingProperty("maxScoreCommentsRequired", "maxScoreCommentsRequired", reader)
    } else if (minScoreAllowRedirect == null) {
        throw Util.missingProperty("minScoreAllowRedirect", "minScoreAllowRedirect", reader)
    } else if (redirects == null) {
        throw Util.missingProperty("redirects", "redirects", reader)
    } else if (status == null) {
        throw Util.missingProperty("status", "status", reader)
    } else if (tags == null) {
        throw Util.missingProperty("tags", "tags", reader)
    } else if (selectedTags == null) {
        throw Util.missingProperty("selectedTags", "selectedTags", reader)
    }
    // Every required local is non-null after the checks above, so they are passed without
    // conversion; score and comments may still be null.
    return MoveInFeedbackResponse(
        score = score,
        comments = comments,
        maxScoreCommentsRequired = maxScoreCommentsRequired,
        minScoreAllowRedirect = minScoreAllowRedirect,
        redirects = redirects,
        status = status,
        tags = tags,
        selectedTags = selectedTags
    )
  }

  /**
   * Rejects a null value outright and always emits the same eight names in the same order,
   * whatever key order the input had.
   */
  override fun toJson(writer: JsonWriter, value_: MoveInFeedbackResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    nullableIntAdapter.toJson(writer, value_.score)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.name("maxScoreCommentsRequired")
    intAdapter.toJson(writer, value_.maxScoreCommentsRequired)
    writer.name("minScoreAllowRedirect")
    intAdapter.toJson(writer, value_.minScoreAllowRedirect)
    writer.name("redirects")
    listOfPromoteOptionResponseAdapter.toJson(writer, value_.redirects)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("tags")
    listOfMoveInFeedbackTagResponseAdapter.toJson(writer, value_.tags)
    writer.name("selectedTags")
    listOfStringAdapter.toJson(writer, value_.selectedTags)
    writer.endObject()
  }
}
