/*
 * Converts CleaningPrice to and from a JSON object with "amount" and "type", resolving a
 * BigDecimal adapter and a PricingType adapter from Moshi at construction. Both fields are
 * required when reading. An explicit JSON null throws at its key, and an absent key throws after
 * the object is closed.
 */
package com.soldevik.support.cleaning.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

/**
 * JSON Adapter for Cleaning prices
 */
@Suppress("MaxLineLength", "RedundantExplicitType")
class CleaningPriceJsonAdapter(moshi: Moshi) : JsonAdapter<CleaningPrice>() {
    /**
     * The position in this list is the index that selectName returns: 0 for amount and 1 for type.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "amount",
            "type"
        )
    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "amount"
    )
    private val pricingTypeAdapter: JsonAdapter<PricingType> =
        moshi.adapter(
            PricingType::class.java,
            emptySet(),
            "type"
        )

    /**
     * The capacity of 35 equals the 21-character prefix, plus 13 for the class name, plus the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CleaningPrice").append(')')
    }

    override fun fromJson(reader: JsonReader): CleaningPrice {
        var amount: BigDecimal? = null
        var type: PricingType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                1 -> type = pricingTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
            }
        }
        reader.endObject()
        // If a key repeats, the later value overwrites the earlier one before the object is
        // constructed.
        return CleaningPrice(
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CleaningPrice?) {
        // A null value is rejected instead of being written as JSON null, so a nullable field
        // needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("type")
        pricingTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
