/*
 * Reads and writes DepositReturnTimeResponse with Moshi under the JSON keys timeUnit, min and max.
 * fromJson collects each field into a nullable local while scanning the object and builds the
 * result only after the closing brace, so a required field that is absent or null raises an error.
 * toJson writes the three names in fixed order.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DepositReturnTimeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DepositReturnTimeResponse>() {
    /**
     * The order of these names sets the cases in fromJson: 0 is timeUnit, 1 is min and 2 is max,
     * and any other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeUnit", "min", "max")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "timeUnit")

    /**
     * The boxed Integer type lets a JSON null for min pass through as null, which is why min has
     * no null check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "min")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "max")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DepositReturnTimeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DepositReturnTimeResponse {
        var timeUnit: String? = null
        var min: Int? = null
        var max: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timeUnit = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "timeUnit", "timeUnit", reader)
                1 -> min = nullableIntAdapter.fromJson(reader)
                2 -> max = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("max", "max",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"timeUnit": "u", "max": 14} gives min null and max 14, while {"timeUnit": "u",
        // "min": 3} throws because max was never set.
        return DepositReturnTimeResponse(
            timeUnit = timeUnit ?: throw Util.missingProperty("timeUnit", "timeUnit", reader),
            min = min,
            max = max ?: throw Util.missingProperty("max", "max", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DepositReturnTimeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("timeUnit")
        stringAdapter.toJson(writer, value_.timeUnit)
        writer.name("min")
        nullableIntAdapter.toJson(writer, value_.min)
        writer.name("max")
        intAdapter.toJson(writer, value_.max)
        writer.endObject()
    }
}
