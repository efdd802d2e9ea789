/*
 * Converts ExtensibilityResponse to and from JSON, accepting its fields in any order. Delegate
 * adapters built once from the given Moshi handle each field type. fromJson gathers the fields
 * into nullable locals and builds the response only after endObject, so checks for missing fields
 * come last. toJson writes all four names in a fixed order.
 */
package com.soldevik.extensibility.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDate

class ExtensibilityResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExtensibilityResponse>() {
    /**
     * This order fixes the indexes that selectName returns: 0 and 1 are the flags, 2 is the date
     * and 3 is the phone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isExtensionEnabled",
            "isPropertyAvailable", "propertyAvailableUntil", "contactPhone")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "isExtensionEnabled")
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> =
            moshi.adapter(LocalDate::class.java, emptySet(), "propertyAvailableUntil")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "contactPhone")

    override fun fromJson(reader: JsonReader): ExtensibilityResponse {
        var isExtensionEnabled: Boolean? = null
        var isPropertyAvailable: Boolean? = null
        var propertyAvailableUntil: LocalDate? = null
        var contactPhone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field throws at once, and a repeated key
                // overwrites the earlier value.
                0 -> isExtensionEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isExtensionEnabled",
                        "isExtensionEnabled", reader)
                1 -> isPropertyAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPropertyAvailable",
                        "isPropertyAvailable", reader)
                // A JSON null and an absent key both leave the date null, so the response cannot
                // tell them apart.
                2 -> propertyAvailableUntil = nullableLocalDateAdapter.fromJson(reader)
                3 -> contactPhone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactPhone", "contactPhone",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that were never seen throw here, checked in argument order, so a body
        // with only contactPhone fails on isExtensionEnabled.
        return ExtensibilityResponse(
                isExtensionEnabled = isExtensionEnabled ?: throw Util.missingProperty("isExtensionEnabled", "isExtensionEnabled", reader),
                isPropertyAvailable = isPropertyAvailable ?: throw Util.missingProperty("isPropertyAvailable", "isPropertyAvailable", reader),
                propertyAvailableUntil = propertyAvailableUntil,
                contactPhone = contactPhone ?: throw Util.missingProperty("contactPhone", "contactPhone", reader)
        )
    }

    /**
     * Rejects null input, and the date entry is written even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: ExtensibilityResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isExtensionEnabled")
        booleanAdapter.toJson(writer, value_.isExtensionEnabled)
        writer.name("isPropertyAvailable")
        booleanAdapter.toJson(writer, value_.isPropertyAvailable)
        writer.name("propertyAvailableUntil")
        nullableLocalDateAdapter.toJson(writer, value_.propertyAvailableUntil)
        writer.name("contactPhone")
        stringAdapter.toJson(writer, value_.contactPhone)
        writer.endObject()
    }

    /**
     * 43 is the exact length of the label built below: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("ExtensibilityResponse").append(')')
        }
}
