/*
 * Reads and writes MoveOutResponse as a JSON object with the keys state, inboxItem and
 * checkOutDate. Each field is decoded by a delegate adapter taken from the given Moshi. fromJson
 * gathers values into nullable locals and checks the required ones only after the object ends;
 * toJson writes the three keys in fixed order.
 */
package com.soldevik.guestapp.features.myplace.moveinoutdates.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.MoveOutState
import com.soldevik.inbox.arch.remote.InboxItemResponse
import org.threeten.bp.ZonedDateTime

/**
 * ```
 * data class MoveOutResponse(
 *   val state: MoveOutState,
 *   val inboxItem: InboxItemResponse?,
 *   val checkOutDate: ZonedDateTime
 * )
 * ```
 */
class MoveOutResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MoveOutResponse>() {
  /**
   * Key order sets the indices selectName returns: 0 state, 1 inboxItem, 2 checkOutDate;
   * reordering it breaks the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("state", "inboxItem",
      "checkOutDate")

  private val moveOutStateAdapter: JsonAdapter<MoveOutState> = moshi.adapter(MoveOutState::class.java,
      emptySet(), "state")

  /**
   * Differs from the other delegates only in that a null it returns is kept rather than rejected.
   */
  private val nullableInboxItemResponseAdapter: JsonAdapter<InboxItemResponse> =
      moshi.adapter(InboxItemResponse::class.java, emptySet(), "inboxItem")

  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
      emptySet(), "checkOutDate")

  override fun fromJson(reader: JsonReader): MoveOutResponse {
    // A null local means the key has not been seen yet.
    var state: MoveOutState? = null
    var inboxItem: InboxItemResponse? = null
    var checkOutDate: ZonedDateTime? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for state fails here, while a missing state key fails later with
          // missingProperty.
          state = moveOutStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state",
              reader)
        }
        1 -> {
          // A null value and an absent key both leave inboxItem null.
          inboxItem = nullableInboxItemResponseAdapter.fromJson(reader)
        }
        2 -> {
          checkOutDate = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "checkOutDate", "checkOutDate", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object holding only checkOutDate reaches this point and throws
    // missingProperty for state.
    return MoveOutResponse(
        state = state ?: throw Util.missingProperty("state", "state", reader),
        inboxItem = inboxItem,
        checkOutDate = checkOutDate ?: throw Util.missingProperty("checkOutDate", "checkOutDate",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MoveOutResponse?) {
    if (value_ == null) {
      // Rejects a null value outright; per the message, nullSafe is the way to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("state")
    moveOutStateAdapter.toJson(writer, value_.state)
    writer.name("inboxItem")
    // The inboxItem key is written even when the value is null, leaving that case to the delegate
    // adapter.
    nullableInboxItemResponseAdapter.toJson(writer, value_.inboxItem)
    writer.name("checkOutDate")
    zonedDateTimeAdapter.toJson(writer, value_.checkOutDate)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MoveOutResponse)"
}
