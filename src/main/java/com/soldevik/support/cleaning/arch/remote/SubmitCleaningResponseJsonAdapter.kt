/*
 * Reads and writes a SubmitCleaningResponse, a JSON object whose single required key task is
 * delegated to the SupportCaseTasksResponse adapter that the given Moshi supplies at construction.
 * Any other keys are skipped, and task being null or absent makes the read fail.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.support.cases.arch.remote.SupportCaseTasksResponse

class SubmitCleaningResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitCleaningResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("task")
    private val supportCaseTasksResponseAdapter: JsonAdapter<SupportCaseTasksResponse> =
        moshi.adapter(SupportCaseTasksResponse::class.java, emptySet(), "task")

    /**
     * Capacity 44 is 21 characters for GeneratedJsonAdapter(, 22 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("SubmitCleaningResponse").append(')') }

    override fun fromJson(reader: JsonReader): SubmitCleaningResponse {
        var task: SupportCaseTasksResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> task = supportCaseTasksResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("task", "task", reader)
            }
        }
        reader.endObject()
        // task can be null here only when the key never appeared, since an explicit null already
        // threw unexpectedNull inside the loop.
        return SubmitCleaningResponse(
            task = task ?: throw Util.missingProperty("task", "task", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitCleaningResponse?) {
        // Null is refused; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("task")
        supportCaseTasksResponseAdapter.toJson(writer, value_.task)
        writer.endObject()
    }
}
