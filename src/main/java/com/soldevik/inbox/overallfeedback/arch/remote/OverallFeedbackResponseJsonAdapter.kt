/*
 * Converts OverallFeedbackResponse to and from JSON through Moshi. The constructor asks the given
 * Moshi for one delegate adapter per field type. fromJson reads the object in a single pass,
 * matching each key to an index in options and storing its value in a nullable local. It then
 * builds the data class, throwing if a required key never appeared. toJson writes the five keys in
 * a fixed order, each through its matching delegate.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.promotion.arch.remote.PromoteOptionResponse

class OverallFeedbackResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OverallFeedbackResponse>() {

  /**
   * The position of each key here is the index selectName returns, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("score",
      "minScoreAllowRedirect", "redirects", "status", "overall")

  /**
   * The boxed Integer type lets this adapter return null for a JSON null score instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "score")

  /**
   * A null from this adapter is turned into unexpectedNull at the minScoreAllowRedirect branch.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "minScoreAllowRedirect")

  /**
   * The parameterized Set type makes each array element decode through the PromoteOptionResponse
   * adapter instead of staying untyped.
   */
  private val setOfPromoteOptionResponseAdapter: JsonAdapter<Set<PromoteOptionResponse>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, PromoteOptionResponse::class.java),
      emptySet(), "redirects")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val overallFeedbackCategoriesResponseAdapter:
      JsonAdapter<OverallFeedbackCategoriesResponse> =
      moshi.adapter(OverallFeedbackCategoriesResponse::class.java, emptySet(), "overall")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("OverallFeedbackResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): OverallFeedbackResponse {
    reader.beginObject()

    // A null local means the key has not been seen yet. For score it also covers an explicit JSON
    // null, so a missing score and a null score give the same result.
    var score: Int? = null
    var minScoreAllowRedirect: Int? = null
    var redirects: Set<PromoteOptionResponse>? = null
    var status: String? = null
    var overall: OverallFeedbackCategoriesResponse? = null

    while (reader.hasNext()) {
          // selectName returns -1 for any key not in options. If a key appears twice, the later
          // value overwrites the earlier one.
          when (reader.selectName(options)) {
            0 -> score = nullableIntAdapter.fromJson(reader)
            // An explicit null for a required key fails at once with unexpectedNull. This is
            // different from a missing key, which fails later with missingProperty.
            1 -> minScoreAllowRedirect =
                intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minScoreAllowRedirect",
                "minScoreAllowRedirect", reader)
            2 -> redirects =
                setOfPromoteOptionResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("redirects", "redirects", reader)
            3 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                "status", reader)
            4 -> overall =
                overallFeedbackCategoriesResponseAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("overall", "overall", reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // Unknown keys and their whole values, nested ones included, are consumed so that
              // reading continues at the next key.
              reader.skipValue()
            }
          }
    }
    reader.endObject()
    // For example, an object with score null, minScoreAllowRedirect 3, an empty redirects array, a
    // status and an overall object builds a response with score null. Leaving out status instead
    // throws missingProperty.
    return OverallFeedbackResponse(
        score = score,
        minScoreAllowRedirect = minScoreAllowRedirect ?: throw Util.missingProperty("minScoreAllowRedirect", "minScoreAllowRedirect", reader),
        redirects = redirects ?: throw Util.missingProperty("redirects", "redirects", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        overall = overall ?: throw Util.missingProperty("overall", "overall", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: OverallFeedbackResponse?) {
    // A null value is rejected, so callers must wrap this adapter with nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("score")
    nullableIntAdapter.toJson(writer, value_.score)
    writer.name("minScoreAllowRedirect")
    intAdapter.toJson(writer, value_.minScoreAllowRedirect)
    writer.name("redirects")
    setOfPromoteOptionResponseAdapter.toJson(writer, value_.redirects)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("overall")
    overallFeedbackCategoriesResponseAdapter.toJson(writer, value_.overall)
    writer.endObject()
  }
}
