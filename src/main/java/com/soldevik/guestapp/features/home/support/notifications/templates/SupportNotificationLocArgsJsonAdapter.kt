/*
 * Reads and writes SupportNotificationLocArgs as a JSON object with cxName and comments strings.
 * Reading matches names against a fixed options table, skips unknown names and leaves missing or
 * null fields as null. Writing always emits both names, writes null for absent values, and rejects
 * a null object.
 */
package com.soldevik.guestapp.features.home.support.notifications.templates

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SupportNotificationLocArgsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportNotificationLocArgs>() {

    /**
     * The index order here matches the when branches in fromJson: 0 is cxName and 1 is comments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "cxName",
        "comments"
    )

    /**
     * One nullable string adapter serves both fields, because both are String?.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cxName"
    )

    override fun fromJson(reader: JsonReader): SupportNotificationLocArgs? {
        var cxName: String? = null
        var comments: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> cxName = nullableStringAdapter.fromJson(reader)
                1 -> comments = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised name, for example from {"other":1}, is consumed together
                    // with its value so the loop can go on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SupportNotificationLocArgs(cxName = cxName, comments = comments)
    }

    override fun toJson(writer: JsonWriter, value: SupportNotificationLocArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("cxName")
        nullableStringAdapter.toJson(writer, value.cxName)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value.comments)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SupportNotificationLocArgs)"
}
