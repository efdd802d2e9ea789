/*
 * Converts InboxItemResponse objects to and from JSON objects with Moshi, reading and writing
 * eleven named properties. The constructor gets one delegate adapter per value type from the given
 * Moshi, and both fromJson and toJson pass each property through them. fromJson gathers values
 * into local variables while scanning keys in any order, then builds the response once the object
 * closes, so the required-field checks run only at the end. toJson writes every property in a
 * fixed order whatever its value.
 */
package com.soldevik.inbox.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.inbox.InboxActionStatus
import com.soldevik.enums.inbox.InboxItemStatus
import com.soldevik.enums.inbox.InboxItemType
import org.threeten.bp.ZonedDateTime

class InboxItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InboxItemResponse>() {
  /**
   * Key names in the positions that selectName returns; the indices in fromJson's when branches
   * must match this list, so reordering it would send each value into the wrong variable.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "itemId",
      "body",
      "subject",
      "type",
      "status",
      "createdAt",
      "updatedAt",
      "actionStatus",
      "supportCaseId",
      "taskId",
      "ticketId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "itemId")

  /**
   * Shared by body, supportCaseId, taskId and ticketId. It resolves the same String type as
   * stringAdapter, and the two differ only in fromJson, where a null from this one is kept while a
   * null from stringAdapter throws.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "body")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subject")

  private val inboxItemTypeAdapter: JsonAdapter<InboxItemType> =
      moshi.adapter(InboxItemType::class.java, emptySet(), "type")

  private val inboxItemStatusAdapter: JsonAdapter<InboxItemStatus> =
      moshi.adapter(InboxItemStatus::class.java, emptySet(), "status")

  /**
   * One adapter serves both createdAt and updatedAt.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "createdAt")

  private val inboxActionStatusAdapter: JsonAdapter<InboxActionStatus> =
      moshi.adapter(InboxActionStatus::class.java, emptySet(), "actionStatus")

  override fun toString(): String = "GeneratedJsonAdapter(InboxItemResponse)"

  override fun fromJson(reader: JsonReader): InboxItemResponse {
    // Everything starts null so that, after the loop, null means the key never appeared; a
    // repeated key simply overwrites the earlier value.
    var itemId: Int? = null
    var body: String? = null
    var subject: String? = null
    var type: InboxItemType? = null
    var status: InboxItemStatus? = null
    var createdAt: ZonedDateTime? = null
    var updatedAt: ZonedDateTime? = null
    var actionStatus: InboxActionStatus? = null
    var supportCaseId: String? = null
    var taskId: String? = null
    var ticketId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A key present with a JSON null fails here with unexpectedNull, which is a different
            // error from the missingProperty raised later when the key is absent.
            itemId = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("itemId", "itemId", reader)
        }

        // Optional: an explicit null and an absent key both leave body null.
        1 -> body = nullableStringAdapter.fromJson(reader)
        2 -> {
            subject = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("subject", "subject", reader)
        }

        3 -> {
            type = inboxItemTypeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)
        }

        4 -> {
            status = inboxItemStatusAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("status", "status", reader)
        }

        5 -> {
            createdAt = zonedDateTimeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("createdAt", "createdAt", reader)
        }

        6 -> {
            updatedAt = zonedDateTimeAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("updatedAt", "updatedAt", reader)
        }

        7 -> {
            actionStatus = inboxActionStatusAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("actionStatus", "actionStatus", reader)
        }

        8 -> supportCaseId = nullableStringAdapter.fromJson(reader)
        9 -> taskId = nullableStringAdapter.fromJson(reader)
        10 -> ticketId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties are checked in constructor order, so when itemId and subject are both
    // absent only the itemId error is thrown; an object carrying every key except type fails here
    // with missingProperty for type.
    return InboxItemResponse(
        itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader),
        body = body,
        subject = subject ?: throw Util.missingProperty("subject", "subject", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
        updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updatedAt", reader),
        actionStatus = actionStatus ?: throw Util.missingProperty("actionStatus", "actionStatus",
            reader),
        supportCaseId = supportCaseId,
        taskId = taskId,
        ticketId = ticketId
    )
  }

  /**
   * A null value throws rather than writing JSON null. All eleven names are written every time; a
   * null body or id field goes to the writer as a null value, and the writer's serializeNulls
   * setting decides whether it is emitted.
   */
  override fun toJson(writer: JsonWriter, value: InboxItemResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("itemId")
    intAdapter.toJson(writer, value.itemId)
    writer.name("body")
    nullableStringAdapter.toJson(writer, value.body)
    writer.name("subject")
    stringAdapter.toJson(writer, value.subject)
    writer.name("type")
    inboxItemTypeAdapter.toJson(writer, value.type)
    writer.name("status")
    inboxItemStatusAdapter.toJson(writer, value.status)
    writer.name("createdAt")
    zonedDateTimeAdapter.toJson(writer, value.createdAt)
    writer.name("updatedAt")
    zonedDateTimeAdapter.toJson(writer, value.updatedAt)
    writer.name("actionStatus")
    inboxActionStatusAdapter.toJson(writer, value.actionStatus)
    writer.name("supportCaseId")
    nullableStringAdapter.toJson(writer, value.supportCaseId)
    writer.name("taskId")
    nullableStringAdapter.toJson(writer, value.taskId)
    writer.name("ticketId")
    nullableStringAdapter.toJson(writer, value.ticketId)
    writer.endObject()
  }
}
