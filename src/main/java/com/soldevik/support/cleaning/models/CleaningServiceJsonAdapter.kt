/*
 * Maps CleaningService to and from a JSON object with the keys type, rawType, title and price,
 * using adapters resolved once from Moshi in the constructor. The price value is handed to the
 * CleaningPrice adapter, so the nested object follows that adapter's rules for required fields.
 * Reading accepts unknown keys and any key order, but all four fields must be present and
 * non-null.
 */
package com.soldevik.support.cleaning.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON Adapter for Cleaning Services
 */
@Suppress("MaxLineLength", "RedundantExplicitType")
class CleaningServiceJsonAdapter(moshi: Moshi) : JsonAdapter<CleaningService>() {
    /**
     * The when branches in fromJson rely on this order: 0 is type, 1 is rawType, 2 is title and 3
     * is price.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "type",
            "rawType",
            "title",
            "price"
        )
    private val cleaningServiceTypeAdapter: JsonAdapter<CleaningServiceType> =
        moshi.adapter(
            CleaningServiceType::class.java,
            emptySet(),
            "type"
        )
    /**
     * This one String adapter is used for both rawType and title.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rawType")
    private val cleaningPriceAdapter: JsonAdapter<CleaningPrice> =
        moshi.adapter(
            CleaningPrice::class.java,
            emptySet(),
            "price"
        )

    /**
     * The capacity of 37 fits the output exactly: 21 characters for the prefix, 15 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CleaningService").append(')')
    }

    override fun fromJson(reader: JsonReader): CleaningService {
        var type: CleaningServiceType? = null
        var rawType: String? = null
        var title: String? = null
        var price: CleaningPrice? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The value of each recognized key must not be JSON null. Unknown keys are skipped
            // together with their values, whether nested or not.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = cleaningServiceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type", "type", reader)
                1 -> rawType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "rawType", "rawType", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader)
                3 -> price = cleaningPriceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "price", "price", reader)
            }
        }
        reader.endObject()
        // Any field that is still null here was absent from the object, and it throws instead of
        // letting construction go ahead.
        return CleaningService(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            rawType = rawType ?: throw Util.missingProperty("rawType", "rawType", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CleaningService?) {
        // A top-level null is refused, so callers that write optional services must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        cleaningServiceTypeAdapter.toJson(writer, value_.type)
        writer.name("rawType")
        stringAdapter.toJson(writer, value_.rawType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("price")
        cleaningPriceAdapter.toJson(writer, value_.price)
        writer.endObject()
    }
}
