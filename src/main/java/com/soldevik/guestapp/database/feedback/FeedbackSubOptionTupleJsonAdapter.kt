/*
 * Converts a FeedbackSubOptionTuple to and from a JSON object with Moshi. Reading walks the
 * object's keys, matches each against a fixed table of names by index and hands the value to a
 * nested adapter. Unknown keys are skipped, while a null value or a missing key fails. Writing
 * emits the three fields in a fixed order.
 */
package com.soldevik.guestapp.database.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.CommentsType

public class FeedbackSubOptionTupleJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeedbackSubOptionTuple>() {
  /**
   * The order here sets the indices that selectName returns, so 0 is name, 1 is id and 2 is
   * commentsType in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name",
      "id",
      "commentsType",
  )

  /**
   * One adapter serves both name and id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val commentsTypeAdapter: JsonAdapter<CommentsType> =
      moshi.adapter(CommentsType::class.java, emptySet(), "commentsType")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("FeedbackSubOptionTuple").append(')')
  }

  override fun fromJson(reader: JsonReader): FeedbackSubOptionTuple {
    var name: String? = null
    var id: String? = null
    var commentsType: CommentsType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that is not in the table gives -1 and is skipped along with its value.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        2 -> commentsType = commentsTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("commentsType", "commentsType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, which fails here, after the whole object
    // has been read.
    return FeedbackSubOptionTuple(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        commentsType = commentsType ?: throw Util.missingProperty("commentsType", "commentsType",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: FeedbackSubOptionTuple?) {
    // A null value is rejected rather than written as JSON null.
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
    writer.endObject()
  }
}
