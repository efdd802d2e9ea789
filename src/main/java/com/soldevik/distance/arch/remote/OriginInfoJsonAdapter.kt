/*
 * Converts between JSON objects and OriginInfo, whose single required key, elements, is a list
 * decoded item by item through the OriginDestinationInfo adapter obtained from Moshi. Other keys
 * are skipped.
 */
package com.soldevik.distance.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OriginInfoJsonAdapter(moshi: Moshi) : JsonAdapter<OriginInfo>() {
    private val options = JsonReader.Options.of("elements")
    /**
     * The parameterized List<OriginDestinationInfo> type makes Moshi supply a list adapter that
     * delegates each item to the element adapter.
     */
    private val listOfOriginDestinationInfoAdapter = moshi.adapter<List<OriginDestinationInfo>>(Types.newParameterizedType(List::class.java, OriginDestinationInfo::class.java), emptySet(), "elements")

    override fun toString(): String = "GeneratedJsonAdapter(OriginInfo)"

    override fun fromJson(reader: JsonReader): OriginInfo {
        reader.beginObject()
        var elements: List<OriginDestinationInfo>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null list fails here, while an empty array decodes to an empty list
                // and passes.
                0 -> elements = listOfOriginDestinationInfoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("elements", "elements", reader)
            }
        }
        reader.endObject()
        // If elements never appeared, construction fails with missingProperty instead of
        // defaulting to an empty list.
        return OriginInfo(
                elements = elements ?: throw Util.missingProperty("elements", "elements", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OriginInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("elements")
        listOfOriginDestinationInfoAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }
}
