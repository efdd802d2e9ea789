/*
 * Converts CleaningPriceEntity to and from JSON objects with "amount" and "type" keys, using
 * Moshi's BigDecimal and String adapters for the values. Reading collects both fields in any key
 * order and builds the entity only after the object closes.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CleaningPriceEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CleaningPriceEntity>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson: 0 for
     * amount, 1 for type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "type")

    private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): CleaningPriceEntity {
        var amount: BigDecimal? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails right away; a key that is absent fails only after
                // the whole object is read. If a key appears twice, its later value wins.
                0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "amount",
                        "amount", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CleaningPriceEntity(
                amount =
                        amount
                                ?: throw Util.missingProperty("amount", "amount", reader),
                type =
                        type
                                ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CleaningPriceEntity?) {
        if (value_ == null) {
            // Nullable values have to go through nullSafe(), which handles null before this
            // adapter runs.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        bigDecimalAdapter.toJson(writer, value_.amount)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * The builder capacity of 41 equals the length of the resulting label.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CleaningPriceEntity").append(')')
    }
}
