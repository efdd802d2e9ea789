package com.soldevik.aws.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class S3ConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<S3Configuration>(){

    /**
     * The ``fileUploadBucketName`` and ``fileUploadPath`` Json property names selected
     * while reading.
     */
    private val options = JsonReader.Options.of("fileUploadBucketName", "fileUploadPath")

    /**
     * The JsonAdapter used to read and write the ``fileUploadBucketName`` and ``fileUploadPath``
     * properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "fileUploadBucketName"
    )

    override fun toString(): String {
        // Capacity 37 is the exact length: 21 for the prefix, 15 for the class name, 1 for the
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("S3Configuration")
            append(')')
        }
    }

    /**
     * Reads a [S3Configuration] from a Json object:
     * - known names are read with [stringAdapter]
     * - unknown names are skipped
     * - a null or missing property throws
     */
    override fun fromJson(reader: JsonReader): S3Configuration {
        // Null means the name has not been seen yet. A name given twice keeps its last value.
        var fileUploadBucketName: String? = null
        var fileUploadPath: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 or 1 follows the order in options. Keep the names and these branches in
            // step.
            when (reader.selectName(options)) {
                0 -> {
                    // A Json null throws here at once rather than reaching the missing-property
                    // error.
                    fileUploadBucketName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fileUploadBucketName",
                            "fileUploadBucketName",
                            reader
                        )
                }
                1 -> {
                    fileUploadPath = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "fileUploadPath",
                            "fileUploadPath",
                            reader
                        )
                }
                -1 -> reader.skipName().also { reader.skipValue() } // Unknown name, skip it.
            }
        }
        // The object is fully read before the missing-property checks, since either name may come
        // first or not at all.
        reader.endObject()
        return S3Configuration(
            fileUploadBucketName =
            fileUploadBucketName
                ?: throw Util.missingProperty(
                    "fileUploadBucketName",
                    "fileUploadBucketName",
                    reader
                ),
            fileUploadPath =
            fileUploadPath
                ?: throw Util.missingProperty(
                    "fileUploadPath",
                    "fileUploadPath",
                    reader
                )
        )
    }

    /**
     * Writes [value] as a Json object with each property under its name.
     * A null [value] throws a [NullPointerException].
     */
    override fun toJson(writer: JsonWriter, value: S3Configuration?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output always has exactly these two names, in this order.
        writer.beginObject()
        writer.name("fileUploadBucketName")
        stringAdapter.toJson(writer, value.fileUploadBucketName)
        writer.name("fileUploadPath")
        stringAdapter.toJson(writer, value.fileUploadPath)
        writer.endObject()
    }
}
