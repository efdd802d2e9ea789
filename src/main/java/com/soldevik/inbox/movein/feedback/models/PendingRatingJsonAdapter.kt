/*
 * Reads and writes PendingRating as a four-field JSON object through sub-adapters built once from
 * the given Moshi. fromJson loops over the object's names and stores each known field in a
 * nullable local. It then builds the result and throws if any field was absent or was an explicit
 * JSON null. Unknown names are skipped. toJson writes the four fields in a fixed order and rejects
 * a null value.
 */
package com.soldevik.inbox.movein.feedback.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter generated for the [PendingRating] class.
 */
class PendingRatingJsonAdapter(moshi: Moshi) : JsonAdapter<PendingRating>() {
  /**
   * The position of each name here is the index selectName returns, matching branches 0 to 3 in
   * fromJson. Reordering these names means reordering those branches. Any name not listed yields
   * -1.
   */
  private val options = JsonReader.Options.of("itemId", "selectedRatingIndex", "selectedTags",
      "areCommentsRequired")

  /**
   * One Int adapter serves both itemId and selectedRatingIndex. The last argument only names the
   * field used when Moshi reports errors.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "itemId")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "selectedTags")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "areCommentsRequired")

  /**
   * The argument 35 is only an initial capacity for the builder and does not limit the output.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(")
    append("PendingRating")
    append(')')
  }

  override fun fromJson(reader: JsonReader): PendingRating {
    // Each local stays null until its name is read, which lets the final check tell a missing
    // field apart from a present one.
    var itemId: Int? = null
    var selectedRatingIndex: Int? = null
    var selectedTags: List<String>? = null
    var areCommentsRequired: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a name repeats in the input, the later value overwrites the earlier one.
        0 -> itemId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId", "itemId",
            reader)
        1 -> selectedRatingIndex = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedRatingIndex", "selectedRatingIndex", reader)
        2 -> selectedTags = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedTags", "selectedTags", reader)
        3 -> areCommentsRequired = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("areCommentsRequired", "areCommentsRequired", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed before the loop advances.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"itemId":3,"selectedRatingIndex":4,"selectedTags":[]} has no
    // areCommentsRequired field, so building the result throws missingProperty for that field.
    return PendingRating(
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        selectedRatingIndex = selectedRatingIndex ?: throw
            Util.missingProperty("selectedRatingIndex", "selectedRatingIndex", reader),
        selectedTags = selectedTags ?: throw Util.missingProperty("selectedTags",
            "selectedTags", reader),
        areCommentsRequired = areCommentsRequired ?: throw
            Util.missingProperty("areCommentsRequired", "areCommentsRequired", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PendingRating?) {
    // Null is handled by wrapping the adapter with nullSafe(), not here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    intAdapter.toJson(writer, value_.itemId)
    writer.name("selectedRatingIndex")
    intAdapter.toJson(writer, value_.selectedRatingIndex)
    writer.name("selectedTags")
    listOfStringAdapter.toJson(writer, value_.selectedTags)
    writer.name("areCommentsRequired")
    booleanAdapter.toJson(writer, value_.areCommentsRequired)
    writer.endObject()
  }
}
