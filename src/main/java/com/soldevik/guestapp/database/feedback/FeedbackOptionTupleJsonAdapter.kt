/*
 * Reads and writes FeedbackOptionTuple as a JSON object with Moshi, delegating each field to an
 * adapter taken from the Moshi instance at construction. fromJson gathers fields into nullable
 * locals in any order and builds the tuple only after the object closes, so every field is
 * required and none may be null. toJson writes the same five names in a fixed order.
 */
package com.soldevik.guestapp.database.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.CommentsType
import com.soldevik.enums.inbox.MultiSelectionType

@Suppress(names = ["unused"])
public class FeedbackOptionTupleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedbackOptionTuple>() {
  /**
   * selectName returns a field's index in this list, from 0 for name to 4 for subOptions, or -1
   * for any other name. The when branches below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "commentsType",
      "multiSelection", "subOptions")

  /**
   * One String adapter serves both name and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val commentsTypeAdapter: JsonAdapter<CommentsType> =
      moshi.adapter(CommentsType::class.java, emptySet(), "commentsType")

  private val multiSelectionTypeAdapter: JsonAdapter<MultiSelectionType> =
      moshi.adapter(MultiSelectionType::class.java, emptySet(), "multiSelection")

  /**
   * Built from the parameterized type List<FeedbackSubOptionTuple> so that each element is read as
   * a sub-option.
   */
  private val listOfFeedbackSubOptionTupleAdapter: JsonAdapter<List<FeedbackSubOptionTuple>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedbackSubOptionTuple::class.java),
      emptySet(), "subOptions")

  public override fun toString(): String = "GeneratedJsonAdapter(FeedbackOptionTuple)"

  public override fun fromJson(reader: JsonReader): FeedbackOptionTuple {
    var name: String? = null
    var id: String? = null
    var commentsType: CommentsType? = null
    var multiSelection: MultiSelectionType? = null
    var subOptions: List<FeedbackSubOptionTuple>? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws here, naming the field and the reader path, which is
          // separate from the check for an absent field after the loop.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          commentsType = commentsTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("commentsType", "commentsType", reader)
        }
        3 -> {
          multiSelection = multiSelectionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("multiSelection", "multiSelection", reader)
        }
        4 -> {
          subOptions = listOfFeedbackSubOptionTupleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subOptions", "subOptions", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null at this point never appeared in the object, so missingProperty throws.
    // The checks run in field order, so {"name":"a"} fails on id.
    return FeedbackOptionTuple(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      id = id ?: throw Util.missingProperty("id", "id", reader),
      commentsType = commentsType ?: throw Util.missingProperty("commentsType", "commentsType",
          reader),
      multiSelection = multiSelection ?: throw Util.missingProperty("multiSelection",
          "multiSelection", reader),
      subOptions = subOptions ?: throw Util.missingProperty("subOptions", "subOptions", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; callers who need null output wrap the
   * adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value_: FeedbackOptionTuple?) {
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
    listOfFeedbackSubOptionTupleAdapter.toJson(writer, value_.subOptions)
    writer.endObject()
  }
}
