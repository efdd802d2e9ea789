/*
 * Converts UploadedAssetsPayload to and from JSON with Moshi. Reading collects the three known
 * names into nullable locals, skips any other name, and builds the payload only after the object
 * closes. Writing emits the three properties in a fixed order. One String adapter serves both
 * token and originalFilename.
 */
package com.soldevik.support.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.attachment.AttachmentType

internal class UploadedAssetsPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<UploadedAssetsPayload>() {
  /**
   * selectName returns the position of a matched name in this list, so the branches 0, 1 and 2 in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "type", "originalFilename")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
  private val attachmentTypeAdapter: JsonAdapter<AttachmentType> =
    moshi.adapter(AttachmentType::class.java, emptySet(), "type")

  override fun toString(): String {
    return buildString(43) {
      append("GeneratedJsonAdapter(").append("UploadedAssetsPayload").append(')')
    }
  }

  override fun fromJson(reader: JsonReader): UploadedAssetsPayload {
    var token: String? = null
    var type: AttachmentType? = null
    var originalFilename: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value. A JSON null for a known name throws at once
      // rather than counting as absent.
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
            "token", reader)

        1 -> type = attachmentTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)

        2 -> originalFilename = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("originalFilename", "originalFilename", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name that never appeared throws missingProperty here. For example,
    // {"token":"a","originalFilename":"b"} fails on type.
    return UploadedAssetsPayload(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        originalFilename = originalFilename ?: throw Util.missingProperty("originalFilename",
            "originalFilename", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: UploadedAssetsPayload?) {
    // A null payload throws instead of being written as JSON null, and the message points to
    // nullSafe for that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("type")
    attachmentTypeAdapter.toJson(writer, value_.type)
    writer.name("originalFilename")
    stringAdapter.toJson(writer, value_.originalFilename)
    writer.endObject()
  }
}
