/*
 * Converts ArrangementResponse to and from JSON with Moshi by reading and writing its four named
 * fields. Reading walks the object once, keeps each recognised field in a local nullable variable
 * and skips unknown names. It builds the result only when all four fields were present. Writing
 * emits the same four names in a fixed order. Both instruction fields go through one shared
 * InstructionsResponse adapter.
 */
package com.soldevik.movein.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ArrangementResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArrangementResponse>() {
    /**
     * The order of names here sets the index selectName returns, so the branches 0 to 3 in
     * fromJson must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "isSelfCheckIn",
            "buildingInstructions", "apartmentInstructions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isSelfCheckIn")

    /**
     * Serves both buildingInstructions and apartmentInstructions, since they have the same type.
     */
    private val instructionsResponseAdapter: JsonAdapter<InstructionsResponse> =
            moshi.adapter(InstructionsResponse::class.java, emptySet(), "buildingInstructions")

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(ArrangementResponse).
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ArrangementResponse").append(')') }

    override fun fromJson(reader: JsonReader): ArrangementResponse {
        var id: String? = null
        var isSelfCheckIn: Boolean? = null
        var buildingInstructions: InstructionsResponse? = null
        var apartmentInstructions: InstructionsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and an explicit JSON null throws at
            // once through unexpectedNull.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("id", "id", reader)

                1 -> isSelfCheckIn = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isSelfCheckIn", "isSelfCheckIn", reader)

                2 -> buildingInstructions = instructionsResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("buildingInstructions", "buildingInstructions",
                        reader)

                3 -> apartmentInstructions = instructionsResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("apartmentInstructions", "apartmentInstructions",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its variable null and throws missingProperty here, after the whole
        // object has been read.
        return ArrangementResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isSelfCheckIn = isSelfCheckIn ?: throw Util.missingProperty("isSelfCheckIn",
                    "isSelfCheckIn", reader),
            buildingInstructions = buildingInstructions ?:
                    throw Util.missingProperty("buildingInstructions", "buildingInstructions",
                    reader),
            apartmentInstructions = apartmentInstructions ?:
                    throw Util.missingProperty("apartmentInstructions", "apartmentInstructions",
                    reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null, and wrapping the adapter with
     * nullSafe() handles null.
     */
    override fun toJson(writer: JsonWriter, value_: ArrangementResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in declaration order, the same order as the options list.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("isSelfCheckIn")
        booleanAdapter.toJson(writer, value_.isSelfCheckIn)
        writer.name("buildingInstructions")
        instructionsResponseAdapter.toJson(writer, value_.buildingInstructions)
        writer.name("apartmentInstructions")
        instructionsResponseAdapter.toJson(writer, value_.apartmentInstructions)
        writer.endObject()
    }
}
