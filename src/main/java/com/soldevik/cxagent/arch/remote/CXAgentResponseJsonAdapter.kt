/*
 * Reads and writes CXAgentResponse JSON through Moshi, delegating each field to a child adapter
 * resolved once at construction. fromJson collects fields in any order into nullable locals, then
 * after the object closes checks that each required one was seen; toJson writes all five names in
 * a fixed order.
 */
package com.soldevik.cxagent.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CXAgentResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CXAgentResponse>() {
    /**
     * selectName returns the position of a matched name in this list, so the order here must match
     * the when branches 0 to 4 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reservationId", "name",
            "phone", "photoUrl", "workingHours")

    /**
     * One String adapter is shared by reservationId, name and phone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "reservationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "photoUrl")

    private val workingHoursResponseAdapter: JsonAdapter<WorkingHoursResponse> =
            moshi.adapter(WorkingHoursResponse::class.java, emptySet(), "workingHours")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CXAgentResponse").append(')') }

    override fun fromJson(reader: JsonReader): CXAgentResponse {
        var reservationId: String? = null
        var name: String? = null
        var phone: String? = null
        var photoUrl: String? = null
        var workingHours: WorkingHoursResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails at once via unexpectedNull; if
                // a key repeats, the later value overwrites the earlier.
                0 -> reservationId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("reservationId",
                        "reservationId", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name",
                        "name", reader)
                2 -> phone = stringAdapter.fromJson(reader) ?: throw unexpectedNull("phone",
                        "phone", reader)
                // photoUrl accepts null, so an explicit null and an absent key both leave it null.
                3 -> photoUrl = nullableStringAdapter.fromJson(reader)
                4 -> workingHours = workingHoursResponseAdapter.fromJson(reader) ?: throw unexpectedNull("workingHours",
                        "workingHours", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here: for example, an object without phone fails with
        // missingProperty even if every other field parsed.
        return CXAgentResponse(
                reservationId = reservationId ?: throw missingProperty("reservationId", "reservationId", reader),
                name = name ?: throw missingProperty("name", "name", reader),
                phone = phone ?: throw missingProperty("phone", "phone", reader),
                photoUrl = photoUrl,
                workingHours = workingHours ?: throw missingProperty("workingHours", "workingHours", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CXAgentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each field is written in declaration order, the null check for photoUrl left to
        // nullableStringAdapter.
        writer.beginObject()
        writer.name("reservationId")
        stringAdapter.toJson(writer, value_.reservationId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("photoUrl")
        nullableStringAdapter.toJson(writer, value_.photoUrl)
        writer.name("workingHours")
        workingHoursResponseAdapter.toJson(writer, value_.workingHours)
        writer.endObject()
    }
}
