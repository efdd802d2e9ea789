/*
 * Converts VideoThumbnailResponse to and from a JSON object with height, width and link keys using
 * Moshi. Reading matches each key against a prebuilt options table and hands its value to an Int
 * or String adapter, both taken from the Moshi instance at construction. The response is built
 * only after the object is closed, and only if all three keys were seen. Unknown keys are skipped,
 * while a null value or a missing key throws. Writing always emits the three keys in a fixed
 * order.
 */
package com.soldevik.videos.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoThumbnailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<VideoThumbnailResponse>() {
    /**
     * The indices 0, 1 and 2 of these names are the branches in fromJson, so reordering the names
     * means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "link")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "height")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "link")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("VideoThumbnailResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): VideoThumbnailResponse {
        reader.beginObject()
        var height: Int? = null
        var width: Int? = null
        var link: String? = null
        while (reader.hasNext()) {
            // selectName returns the matched index, or -1 for a name not in options.
            when (reader.selectName(options)) {
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
                        "height", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width",
                        "width", reader)
                2 -> link = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("link",
                        "link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well, so the next hasNext starts at the
                    // following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value wins.
        return VideoThumbnailResponse(
                height = height ?: throw Util.missingProperty("height", "height", reader),
                width = width ?: throw Util.missingProperty("width", "width", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoThumbnailResponse?) {
        // Nulls are rejected here and need a nullSafe wrapper around this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("link")
        stringAdapter.toJson(writer, value_.link)
        writer.endObject()
    }
}
