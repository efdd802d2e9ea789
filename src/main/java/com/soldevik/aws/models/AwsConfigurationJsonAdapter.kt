package com.soldevik.aws.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AwsConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<AwsConfiguration>() {

  /**
   * The ``identityId``, ``token``, ``fileUploadBucketName`` and ``fileUploadPath`` Json
   * property names selected while reading.
   */
  private val options = JsonReader.Options.of(
      "identityId",
      "token",
      "fileUploadBucketName",
      "fileUploadPath"
  )

  /**
   * The JsonAdapter used to read and write the ``identityId``, ``token``, ``fileUploadBucketName``
   * and ``fileUploadPath`` properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "identityId"
  )

  override fun toString(): String {
    // Capacity 38 is the exact length: 21 for the prefix, 16 for the class name, 1 for the
    // parenthesis.
    return buildString(38) {
      append("GeneratedJsonAdapter(")
      append("AwsConfiguration")
      append(')')
    }
  }

  /**
   * Reads a [AwsConfiguration] from a Json object:
   * - known names are read with [stringAdapter]
   * - unknown names are skipped
   * - a null or missing property throws
   */
  override fun fromJson(reader: JsonReader): AwsConfiguration {
    // Null means the name has not been seen yet. A name given twice keeps its last value.
    var identityId: String? = null
    var token: String? = null
    var fileUploadBucketName: String? = null
    var fileUploadPath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The index follows the order in options, so the names and these branches must be reordered
      // together.
      when (reader.selectName(options)) {
        // A Json null throws here at once, before the missing-property check runs.
        0 ->
          identityId = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("identityId", "identityId", reader)
        1 ->
          token = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("token", "token", reader)
        2 -> {
          fileUploadBucketName = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("fileUploadBucketName", "fileUploadBucketName", reader)
        }
        3 -> {
          fileUploadPath = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("fileUploadPath", "fileUploadPath", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing properties are checked only after the whole object, since names may arrive in any
    // order.
    return AwsConfiguration(identityId =
    identityId ?: throw Util.missingProperty("identityId", "identityId", reader),
        token = token ?: throw Util.missingProperty("token", "token", reader),
        fileUploadBucketName = fileUploadBucketName
            ?: throw Util.missingProperty("fileUploadBucketName", "fileUploadBucketName", reader),
        fileUploadPath = fileUploadPath
            ?: throw Util.missingProperty("fileUploadPath", "fileUploadPath", reader)
    )
  }

  /**
   * Writes [value] as a Json object with each property under its name.
   * A null [value] throws a [NullPointerException].
   */
  override fun toJson(writer: JsonWriter, value: AwsConfiguration?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Output always has these four names in this order, whatever order was read.
    writer.beginObject()
    writer.name("identityId")
    stringAdapter.toJson(writer, value.identityId)
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("fileUploadBucketName")
    stringAdapter.toJson(writer, value.fileUploadBucketName)
    writer.name("fileUploadPath")
    stringAdapter.toJson(writer, value.fileUploadPath)
    writer.endObject()
  }
}
