/*
 * Reads and writes StateResponse as a JSON object through Moshi. Adapters for each value type are
 * resolved once in the constructor. fromJson reads keys in any order into nullable locals and
 * builds the response only after endObject. toJson writes the five keys back in a fixed order.
 * Only title may be null or absent; the other four must be present and non-null.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class StateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<StateResponse>() {
  /**
   * Each name's index in this list is what selectName returns: mobileClientId 0, name 1, title 2,
   * timestamp 3, messages 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mobileClientId", "name",
      "title", "timestamp", "messages")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mobileClientId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  /**
   * The JSON form of timestamp is decided by whatever adapter Moshi supplies for ZonedDateTime,
   * not by this class.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "timestamp")

  private val listOfMessageResponseAdapter:
      JsonAdapter<List<MessageResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageResponse::class.java),
      emptySet(), "messages")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("StateResponse").append(')') }

  override fun fromJson(reader: JsonReader): StateResponse {
    var mobileClientId: String? = null
    var name: String? = null
    var title: String? = null
    var timestamp: ZonedDateTime? = null
    var messages: List<MessageResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Any other key gives -1 and is skipped with its value. A repeated key overwrites the
      // earlier one.
      when (reader.selectName(options)) {
        0 -> mobileClientId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mobileClientId", "mobileClientId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // A JSON null title stays null, and an absent title also leaves it null.
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> timestamp = zonedDateTimeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
        // A null messages array throws, but an empty array [] passes and gives an empty list.
        4 -> messages = listOfMessageResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("messages", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent required keys throw in argument order. For example, {"mobileClientId":"m","name":"n"}
    // fails on timestamp, because a missing title is allowed.
    return StateResponse(
        mobileClientId = mobileClientId ?: throw Util.missingProperty("mobileClientId",
            "mobileClientId", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        title = title,
        timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StateResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobileClientId")
    stringAdapter.toJson(writer, value_.mobileClientId)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("timestamp")
    zonedDateTimeAdapter.toJson(writer, value_.timestamp)
    writer.name("messages")
    listOfMessageResponseAdapter.toJson(writer, value_.messages)
    writer.endObject()
  }
}
