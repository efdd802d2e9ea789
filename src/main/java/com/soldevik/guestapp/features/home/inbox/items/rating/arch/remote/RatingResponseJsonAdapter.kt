/*
 * Converts a RatingResponse to and from a JSON object with Moshi. Reading matches each key to an
 * index in a fixed name list and hands the value to one of the per-type adapters fetched from the
 * Moshi instance at construction. Values are held in locals until the object closes, and only then
 * is the response built. Score and comments may be null or absent; the other four fields must be
 * present and non-null, or an exception from Util is thrown. Writing emits all six keys in a fixed
 * order.
 */
package com.soldevik.guestapp.features.home.inbox.items.rating.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.RatingStatus
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

internal class RatingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RatingResponse>() {
  /**
   * selectName returns a name's position in this list, so the when branches 0 to 5 in fromJson
   * depend on this order; reordering the names means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score", "comments", "maxScoreCommentsRequired",
      "minScoreAllowRedirect", "redirects", "status")

  /**
   * The boxed Integer type lets this adapter accept JSON null for score.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "score")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  /**
   * Both required integer fields, maxScoreCommentsRequired and minScoreAllowRedirect, share this
   * adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "maxScoreCommentsRequired")

  /**
   * The parameterized List type makes Moshi read each element with the PromoteOptionResponse
   * adapter.
   */
  private val listOfPromoteOptionResponseAdapter: JsonAdapter<List<PromoteOptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromoteOptionResponse::class.java),
      emptySet(), "redirects")

  private val ratingStatusAdapter: JsonAdapter<RatingStatus> = moshi.adapter(RatingStatus::class.java,
      emptySet(), "status")

  override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("RatingResponse").append(')') }

  override fun fromJson(reader: JsonReader): RatingResponse {
    var score: Int? = null
    var comments: String? = null
    var maxScoreCommentsRequired: Int? = null
    var minScoreAllowRedirect: Int? = null
    var redirects: List<PromoteOptionResponse>? = null
    var status: RatingStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> score = nullableIntAdapter.fromJson(reader)
        1 -> comments = nullableStringAdapter.fromJson(reader)
        // An explicit null for a required field fails here at once, while a key that is simply
        // absent is caught only after the loop.
        2 -> maxScoreCommentsRequired = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("maxScoreCommentsRequired", "maxScoreCommentsRequired", reader)
        3 -> minScoreAllowRedirect = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("minScoreAllowRedirect", "minScoreAllowRedirect", reader)
        4 -> redirects = listOfPromoteOptionResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("redirects", "redirects", reader)
        5 -> status = ratingStatusAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader stays on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The required-field checks run in argument order, so {"score":5} fails on
    // maxScoreCommentsRequired first.
    return RatingResponse(
        score = score,
        comments = comments,
        maxScoreCommentsRequired = maxScoreCommentsRequired ?:
            throw Util.missingProperty("maxScoreCommentsRequired", "maxScoreCommentsRequired", reader),
        minScoreAllowRedirect = minScoreAllowRedirect ?:
            throw Util.missingProperty("minScoreAllowRedirect", "minScoreAllowRedirect", reader),
        redirects = redirects ?: throw Util.missingProperty("redirects", "redirects", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RatingResponse?) {
    // Nulls are refused here; callers who need them use the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null score or comments goes through writer.nullValue, so the writer's serializeNulls
    // setting decides whether the key is written or dropped.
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
    ratingStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
