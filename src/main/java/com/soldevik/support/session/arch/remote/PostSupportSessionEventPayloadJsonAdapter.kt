/*
 * Converts PostSupportSessionEventPayload to and from a JSON object with Moshi. The constructor
 * resolves one adapter per value type, and both fromJson and toJson pass every field through them.
 * fromJson reads keys in any order into nullable locals and builds the payload only after the
 * object closes. A required field that is null or absent therefore throws instead of giving a
 * partial object. Only commentId may be null or missing.
 */
package com.soldevik.support.session.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.support.arch.remote.UploadedAssetsPayload

class PostSupportSessionEventPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostSupportSessionEventPayload>() {
  /**
   * Each name's position in this list is the index selectName returns, from id as 0 to
   * uploadedAssets as 5. Reordering these names means changing the branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "event",
      "message", "commentId", "mobileClientId", "uploadedAssets")

  /**
   * One instance serves all four non-null string fields, not just id.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Used only for commentId, the one field where a JSON null is kept rather than rejected.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "commentId")

  private val listOfUploadedAssetsPayloadAdapter:
      JsonAdapter<List<UploadedAssetsPayload>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UploadedAssetsPayload::class.java),
      emptySet(), "uploadedAssets")

  override fun toString(): String =
      buildString(52) {
          append("GeneratedJsonAdapter(").append("PostSupportSessionEventPayload").append(')')
      }

  override fun fromJson(reader: JsonReader): PostSupportSessionEventPayload {
    var id: String? = null
    var event: String? = null
    var message: String? = null
    var commentId: String? = null
    var mobileClientId: String? = null
    var uploadedAssets: List<UploadedAssetsPayload>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Any other key gives -1, so a key such as "status" is skipped along with its value. A known
      // key that repeats overwrites the earlier local, so the last value wins.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, before any later keys are read.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> event = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("event", "event",
            reader)
        2 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        3 -> commentId = nullableStringAdapter.fromJson(reader)
        4 -> mobileClientId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("mobileClientId", "mobileClientId", reader)
        5 -> uploadedAssets = listOfUploadedAssetsPayloadAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uploadedAssets", "uploadedAssets", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required local that is still null was never present, so missingProperty throws. Arguments
    // are checked in order, so {"id":"a","event":"b"} reports message as missing.
    return PostSupportSessionEventPayload(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        event = event ?: throw Util.missingProperty("event", "event", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        commentId = commentId,
        mobileClientId = mobileClientId ?: throw Util.missingProperty("mobileClientId",
            "mobileClientId", reader),
        uploadedAssets = uploadedAssets ?: throw Util.missingProperty("uploadedAssets",
            "uploadedAssets", reader)
    )
  }

  /**
   * Keys are written in the same order as options. Whether a null commentId still appears as a key
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PostSupportSessionEventPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("event")
    stringAdapter.toJson(writer, value_.event)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("commentId")
    nullableStringAdapter.toJson(writer, value_.commentId)
    writer.name("mobileClientId")
    stringAdapter.toJson(writer, value_.mobileClientId)
    writer.name("uploadedAssets")
    listOfUploadedAssetsPayloadAdapter.toJson(writer, value_.uploadedAssets)
    writer.endObject()
  }
}
