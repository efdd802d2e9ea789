/*
 * Converts OverallFeedbackSelectedCategoryPayload to and from JSON through Moshi. Three delegate
 * adapters cover the field types. fromJson gathers the values by key index and then requires type,
 * feedback and subcategories. toJson always emits all four keys in a fixed order.
 */
package com.soldevik.inbox.overallfeedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OverallFeedbackSelectedCategoryPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<OverallFeedbackSelectedCategoryPayload>() {

  /**
   * The order of these keys fixes the indices matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "feedback",
      "subcategories", "comments")

  /**
   * This adapter is shared by type and feedback, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val setOfStringAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "subcategories")

  /**
   * Same String type as stringAdapter, but kept nullable so that comments accepts a JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "comments")

  @Suppress("DEPRECATION")
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("OverallFeedbackSelectedCategoryPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): OverallFeedbackSelectedCategoryPayload {
    reader.beginObject()

    // The locals stay null until their key is read. Only comments is allowed to end up null.
    var type: String? = null
    var feedback: String? = null
    var subcategories: Set<String>? = null
    var comments: String? = null

    while (reader.hasNext()) {
          when (reader.selectName(options)) {
            // A null type or feedback fails at once. Both read through the same stringAdapter but
            // keep their own error names.
            0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                reader)
            1 -> feedback = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("feedback",
                "feedback", reader)
            2 -> subcategories = setOfStringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("subcategories", "subcategories", reader)
            // Both an absent comments key and a JSON null give null here without any error.
            3 -> comments = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
            }
          }
    }
    reader.endObject()
    // For example, an object with type, feedback and an empty subcategories array but no comments
    // builds a payload with comments null. Dropping feedback instead throws missingProperty.
    return OverallFeedbackSelectedCategoryPayload(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        feedback = feedback ?: throw Util.missingProperty("feedback", "feedback", reader),
        subcategories = subcategories ?: throw Util.missingProperty("subcategories",
        "subcategories", reader),
        comments = comments
    )
  }

  override fun toJson(writer: JsonWriter, value_: OverallFeedbackSelectedCategoryPayload?) {
    // A null value is rejected, so callers must wrap this adapter with nullSafe() to write nulls.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("feedback")
    stringAdapter.toJson(writer, value_.feedback)
    writer.name("subcategories")
    setOfStringAdapter.toJson(writer, value_.subcategories)
    writer.name("comments")
    nullableStringAdapter.toJson(writer, value_.comments)
    writer.endObject()
  }
}
