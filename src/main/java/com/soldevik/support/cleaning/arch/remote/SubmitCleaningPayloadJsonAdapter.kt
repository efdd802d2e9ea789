/*
 * Converts a SubmitCleaningPayload to and from a JSON object with seven keys. Each value is handed
 * to an adapter that the given Moshi supplies once, when this adapter is constructed. Reading
 * stores each recognised key in a local variable, and only after the object closes checks that the
 * five non-nullable properties were present; frequency and message may be absent or null. Writing
 * emits all seven keys in the same order as the option table.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubmitCleaningPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubmitCleaningPayload>() {
    /**
     * selectName returns a key's position in this list, so the order here fixes the branch numbers
     * in fromJson: reservationId is 0 and message is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "type", "frequency",
        "days", "services", "period", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "reservationId")
    private val nullableSubmitCleaningFrequencyPayloadAdapter:
            JsonAdapter<SubmitCleaningFrequencyPayload?> =
        moshi.adapter(SubmitCleaningFrequencyPayload::class.java, emptySet(), "frequency")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "days")
    private val submitCleaningPeriodPayloadAdapter: JsonAdapter<SubmitCleaningPeriodPayload> =
        moshi.adapter(SubmitCleaningPeriodPayload::class.java, emptySet(), "period")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "message")

    /**
     * The capacity 43 is the exact result length: 21 characters for GeneratedJsonAdapter(, 21 for
     * the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("SubmitCleaningPayload").append(')') }

    override fun fromJson(reader: JsonReader): SubmitCleaningPayload {
        var reservationId: String? = null
        var type: String? = null
        var frequency: SubmitCleaningFrequencyPayload? = null
        var days: List<String>? = null
        var services: List<String>? = null
        var period: SubmitCleaningPeriodPayload? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not in options gives -1; that name and its whole value, nested
                    // content included, are skipped so unknown keys do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required property fails at once with unexpectedNull, naming
                // the property and the reader's path; a repeated key keeps its last value.
                0 -> reservationId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reservationId", "reservationId", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> frequency = nullableSubmitCleaningFrequencyPayloadAdapter.fromJson(reader)
                3 -> days = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("days",
                    "days", reader)
                4 -> services = listOfStringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("services", "services", reader)
                5 -> period = submitCleaningPeriodPayloadAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("period", "period", reader)
                6 -> message = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required properties still null here never appeared, so missingProperty is thrown; with
        // {"type":"x"}, reservationId fails first because the checks run in argument order.
        return SubmitCleaningPayload(
            reservationId = reservationId ?: throw Util.missingProperty("reservationId",
                "reservationId", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            frequency = frequency,
            days = days ?: throw Util.missingProperty("days", "days", reader),
            services = services ?: throw Util.missingProperty("services", "services", reader),
            period = period ?: throw Util.missingProperty("period", "period", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubmitCleaningPayload?) {
        // Null is refused because this adapter always writes an object; wrapping it with
        // nullSafe() emits JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // The name is written even when frequency is null; whether the key then appears depends on
        // the writer's serializeNulls setting.
        writer.name("frequency")
        nullableSubmitCleaningFrequencyPayloadAdapter.toJson(writer, value_.frequency)
        writer.name("days")
        listOfStringAdapter.toJson(writer, value_.days)
        writer.name("services")
        listOfStringAdapter.toJson(writer, value_.services)
        writer.name("period")
        submitCleaningPeriodPayloadAdapter.toJson(writer, value_.period)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
