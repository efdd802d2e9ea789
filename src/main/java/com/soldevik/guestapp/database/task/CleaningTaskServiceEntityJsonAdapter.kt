/*
 * Reads and writes one cleaning service as a JSON object with string fields "type" and "title",
 * using one shared String adapter for both. Reading walks the object's names, keeps the known
 * ones, skips the rest and fails if either field is null or absent. Writing refuses a null value
 * and emits both fields.
 */
package com.soldevik.guestapp.database.task

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CleaningTaskServiceEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CleaningTaskServiceEntity>() {
    /**
     * selectName returns 0 for "type", 1 for "title" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    override fun toString(): String = "GeneratedJsonAdapter(${"CleaningTaskServiceEntity"})"

    override fun fromJson(reader: JsonReader): CleaningTaskServiceEntity {
        var type: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws at once rather than leaving the field unset.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                    "type", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only checked after the whole object is read, so {"title":"x"} fails on the
        // missing type.
        return CleaningTaskServiceEntity(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CleaningTaskServiceEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields always come out in the order type, then title.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
