/*
 * Moshi adapter that reads and writes FeedbackOptionResponse as a JSON object with five required
 * keys, each value handled by a child adapter built once from the Moshi instance. fromJson
 * collects the fields into nullable locals in whatever key order they arrive, then builds the
 * object. toJson writes all five keys in a fixed order.
 */
package com.soldevik.guestapp.features.home.inbox.items.feedback.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.CommentsType
import com.soldevik.enums.inbox.MultiSelectionType

class FeedbackOptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackOptionResponse>() {
  /**
   * Indexes 0 to 4 match the when branches in fromJson, so reordering these names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "commentsType",
      "multiSelection", "subOptions")

  /**
   * One String adapter is shared by name and id, since both are plain non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val commentsTypeAdapter: JsonAdapter<CommentsType> =
      moshi.adapter(CommentsType::class.java, emptySet(), "commentsType")

  private val multiSelectionTypeAdapter: JsonAdapter<MultiSelectionType> =
      moshi.adapter(MultiSelectionType::class.java, emptySet(), "multiSelection")

  private val listOfFeedbackSubOptionResponseAdapter:
      JsonAdapter<List<FeedbackSubOptionResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackSubOptionResponse::class.java),
      emptySet(), "subOptions")

  override fun toString(): String = "GeneratedJsonAdapter(FeedbackOptionResponse)"

  override fun fromJson(reader: JsonReader): FeedbackOptionResponse {
    // The locals start null so that, after the loop, null means the key never appeared.
    var name: String? = null
    var id: String? = null
    var commentsType: CommentsType? = null
    var multiSelection: MultiSelectionType? = null
    var subOptions: List<FeedbackSubOptionResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key present with a JSON null throws unexpectedNull here, naming the field and the
        // reader's position.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> commentsType = commentsTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentsType", "commentsType", reader)
        3 -> multiSelection = multiSelectionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("multiSelection", "multiSelection", reader)
        4 -> subOptions = listOfFeedbackSubOptionResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("subOptions", "subOptions", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Keys outside the five are dropped along with their values, so extra server fields do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each absent key throws missingProperty. For example, an object lacking subOptions fails even
    // if the other four keys are valid, while an empty subOptions array is accepted.
    return FeedbackOptionResponse(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        commentsType = commentsType ?: throw Util.missingProperty("commentsType", "commentsType",
            reader),
        multiSelection = multiSelection ?: throw Util.missingProperty("multiSelection", "multiSelection",
            reader),
        subOptions = subOptions ?: throw Util.missingProperty("subOptions", "subOptions", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackOptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("commentsType")
    commentsTypeAdapter.toJson(writer, value_.commentsType)
    writer.name("multiSelection")
    multiSelectionTypeAdapter.toJson(writer, value_.multiSelection)
    writer.name("subOptions")
    // The list adapter writes each sub-option through the element adapter that Moshi resolved for
    // FeedbackSubOptionResponse.
    listOfFeedbackSubOptionResponseAdapter.toJson(writer, value_.subOptions)
    writer.endObject()
  }
}
