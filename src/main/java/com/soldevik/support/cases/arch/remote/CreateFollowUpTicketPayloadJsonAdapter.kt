/*
 * Reads and writes CreateFollowUpTicketPayload as a JSON object with four required keys. The two
 * strings share one adapter. The asset list and the intro message go to adapters that Moshi
 * resolves once at construction, so those adapters' rules apply to the nested values. fromJson
 * collects each value into a nullable local and builds the payload only after the object closes.
 * toJson writes the keys in declaration order.
 */
package com.soldevik.support.cases.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.support.arch.remote.UploadedAssetsPayload

internal class CreateFollowUpTicketPayloadJsonAdapter(moshi: Moshi) :
    JsonAdapter<CreateFollowUpTicketPayload>() {
  /**
   * The positions in this table are the indices matched in fromJson. Reordering the table without
   * the when branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "mobileClientId",
      "uploadedAssets", "introMessage")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * Built from a parameterized List type, so Moshi supplies a list adapter whose elements use the
   * UploadedAssetsPayload adapter. An empty JSON array gives an empty list, which is accepted.
   */
  private val listOfUploadedAssetsPayloadAdapter:
      JsonAdapter<List<UploadedAssetsPayload>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UploadedAssetsPayload::class.java),
      emptySet(), "uploadedAssets")

  private val introMessagePayloadAdapter: JsonAdapter<IntroMessagePayload> =
      moshi.adapter(IntroMessagePayload::class.java, emptySet(), "introMessage")

  @Suppress("DEPRECATION")
  override fun toString(): String =
      buildString(49) { append("GeneratedJsonAdapter(").append("CreateFollowUpTicketPayload")
          .append(')') }

  override fun fromJson(reader: JsonReader): CreateFollowUpTicketPayload {
    reader.beginObject()
    var message: String? = null
    var mobileClientId: String? = null
    var uploadedAssets: List<UploadedAssetsPayload>? = null
    var introMessage: IntroMessagePayload? = null
    // Each key that is present overwrites its local, so a repeated key keeps the last value.
    // selectName returns -1 for names outside the table.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        1 -> mobileClientId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mobileClientId", "mobileClientId", reader)
        2 -> uploadedAssets = listOfUploadedAssetsPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uploadedAssets", "uploadedAssets", reader)
        3 -> introMessage = introMessagePayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("introMessage", "introMessage", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent from the object leaves its local null and fails here. For example, a
    // body without introMessage throws a missing-property error.
    return CreateFollowUpTicketPayload(
        message = message ?: throw Util.missingProperty("message", "message", reader),
        mobileClientId = mobileClientId ?: throw Util.missingProperty("mobileClientId",
            "mobileClientId", reader),
        uploadedAssets = uploadedAssets ?: throw Util.missingProperty("uploadedAssets",
            "uploadedAssets", reader),
        introMessage = introMessage ?: throw Util.missingProperty("introMessage", "introMessage",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateFollowUpTicketPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("mobileClientId")
    stringAdapter.toJson(writer, value_.mobileClientId)
    writer.name("uploadedAssets")
    listOfUploadedAssetsPayloadAdapter.toJson(writer, value_.uploadedAssets)
    writer.name("introMessage")
    introMessagePayloadAdapter.toJson(writer, value_.introMessage)
    writer.endObject()
  }
}
