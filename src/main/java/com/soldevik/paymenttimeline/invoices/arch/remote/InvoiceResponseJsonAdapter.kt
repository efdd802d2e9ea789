/*
 * Converts InvoiceResponse to and from a JSON object with six fields. Reading matches each key
 * against a fixed name list, decodes the value with the delegate adapter for its type and rejects
 * explicit nulls. Once the object ends, it rejects any field that never appeared. Writing emits
 * all six fields in a fixed order. Delegate adapters are looked up once from the Moshi instance at
 * construction and reused on every call.
 */
package com.soldevik.paymenttimeline.invoices.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

internal class InvoiceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceResponse>() {
    /**
     * selectName returns the position in this list, so 0 is "id" and 5 is "cancelled". Reordering
     * these names must be mirrored in the when branches of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "number", "url", "type",
        "createdAt", "cancelled")

    /**
     * One String adapter serves id, number, url and type. The field name passed here is only used
     * for reporting.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The Moshi instance must have a ZonedDateTime adapter registered, otherwise this lookup
     * throws when the adapter is constructed.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "createdAt")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "cancelled")

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceResponse)"

    override fun fromJson(reader: JsonReader): InvoiceResponse {
        // Each field starts null, so a value still null after the loop means its key never
        // appeared. A repeated key overwrites the earlier value, so the last one wins.
        var id: String? = null
        var number: String? = null
        var url: String? = null
        var type: String? = null
        var createdAt: ZonedDateTime? = null
        var cancelled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped together with their values, so extra
            // fields in the body are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws a JsonDataException naming the field instead of
                // being treated as absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> number = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("number", "number",
                    reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                    reader)
                3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                    reader)
                4 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "createdAt",
                    reader)

                5 -> cancelled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelled", "cancelled",
                    reader)
            }
        }
        reader.endObject()
        // Absent keys are only detected here, after the whole object is read, and the first one in
        // argument order is reported. For example, a body lacking both url and type reports url.
        return InvoiceResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "createdAt", reader),
            cancelled = cancelled ?: throw Util.missingProperty("cancelled", "cancelled", reader)
        )
    }

    /**
     * Writes the fields in the same order as options. A null value throws instead of writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value: InvoiceResponse?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("createdAt")
        zonedDateTimeAdapter.toJson(writer, value.createdAt)
        writer.name("cancelled")
        booleanAdapter.toJson(writer, value.cancelled)
        writer.endObject()
    }
}
