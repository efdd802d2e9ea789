/*
 * Converts AwsConfigurationResponse to and from JSON with Moshi, handling all four string
 * properties through one shared String adapter. Reading matches each key against a prebuilt option
 * list and collects values into nullable locals. The object is built only after the closing brace,
 * failing on any explicit null or absent key. Writing emits the four keys in a fixed order and
 * refuses a null value.
 */
package com.soldevik.aws.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class AwsConfigurationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AwsConfigurationResponse>() {
    /**
     * Order matters: selectName returns a key's index in this list, which the when branches 0 to 3
     * in fromJson rely on; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "identityId",
        "token",
        "fileUploadBucketName",
        "fileUploadPath"
    )

    /**
     * Shared by all four fields, since each is a plain String with no qualifier annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "identityId"
    )

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AwsConfigurationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AwsConfigurationResponse {
        reader.beginObject()
        var identityId: String? = null
        var token: String? = null
        var fileUploadBucketName: String? = null
        var fileUploadPath: String? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins; a JSON
            // null for a known key throws at once rather than at the missing-property check.
            when (reader.selectName(options)) {
                0 ->
                    identityId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "identityId",
                            "identityId",
                            reader
                        )

                1 ->
                    token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)

                2 ->
                    fileUploadBucketName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fileUploadBucketName",
                            "fileUploadBucketName",
                            reader
                        )

                3 ->
                    fileUploadPath = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fileUploadPath",
                            "fileUploadPath",
                            reader
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects or arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in constructor argument order; for {"identityId":"a"} the error
        // reports token, the first missing one.
        return AwsConfigurationResponse(
            identityId = identityId ?: throw Util.missingProperty(
                "identityId",
                "identityId",
                reader
            ),
            token = token ?: throw Util.missingProperty("token", "token", reader),
            fileUploadBucketName =
            fileUploadBucketName ?: throw Util.missingProperty(
                "fileUploadBucketName",
                "fileUploadBucketName",
                reader
            ),
            fileUploadPath = fileUploadPath ?: throw Util.missingProperty(
                "fileUploadPath",
                "fileUploadPath",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: AwsConfigurationResponse?) {
        // Throws before the writer is touched, so no partial object is written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys always go out in this order, whatever order they arrived in when read.
        writer.beginObject()
        writer.name("identityId")
        stringAdapter.toJson(writer, value_.identityId)
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("fileUploadBucketName")
        stringAdapter.toJson(writer, value_.fileUploadBucketName)
        writer.name("fileUploadPath")
        stringAdapter.toJson(writer, value_.fileUploadPath)
        writer.endObject()
    }
}
