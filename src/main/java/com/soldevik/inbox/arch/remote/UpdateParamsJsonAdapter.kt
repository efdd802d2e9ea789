/*
 * Converts UpdateParams to and from a JSON object with id and status keys, using Moshi delegate
 * adapters for Int and InboxItemStatus.
 */
package com.soldevik.inbox.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.inbox.InboxItemStatus

class UpdateParamsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateParams>() {
  /**
   * Positions 0 and 1 here are the branch numbers matched in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val inboxItemStatusAdapter: JsonAdapter<InboxItemStatus> =
      moshi.adapter(InboxItemStatus::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateParams)"

  override fun fromJson(reader: JsonReader): UpdateParams {
    var id: Int? = null
    var status: InboxItemStatus? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys other than the two options return -1 and are skipped together with their values, so
      // extra fields do not break parsing.
      when (reader.selectName(options)) {
        0 -> {
            id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }

        1 -> {
            status = inboxItemStatusAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("status", "status", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty, with id checked first, so an object holding only
    // status fails on id. An explicit null has already thrown unexpectedNull inside the loop.
    return UpdateParams(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null; the exception message points to nullSafe()
   * for that case.
   */
  override fun toJson(writer: JsonWriter, value: UpdateParams?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("status")
    inboxItemStatusAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
