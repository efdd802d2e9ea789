/*
 * Converts CleaningServiceEntity to and from JSON objects with the keys type, rawType, title and
 * price. It shares one String adapter across the three text fields and asks Moshi for the
 * CleaningPriceEntity adapter that handles the nested price object. Every field is required, and
 * unknown keys are ignored.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CleaningServiceEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CleaningServiceEntity>() {

    /**
     * The index of each name here selects the matching branch in fromJson, from 0 for type to 3
     * for price.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "rawType", "title", "price")

    /**
     * One adapter serves type, rawType and title, because all three are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val cleaningPriceEntityAdapter: JsonAdapter<CleaningPriceEntity> =
            moshi.adapter(CleaningPriceEntity::class.java, emptySet(), "price")

    override fun fromJson(reader: JsonReader): CleaningServiceEntity {
        var type: String? = null
        var rawType: String? = null
        var title: String? = null
        var price: CleaningPriceEntity? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, its last value wins; a null on any key throws at once, naming that
            // field.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> rawType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawType", "rawType", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // The nested object is read entirely by the price adapter, and any failure inside
                // it propagates from here.
                3 -> price = cleaningPriceEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The first absent field in declaration order raises the error, so a missing type is
        // reported before a missing price.
        return CleaningServiceEntity(
                type =
                        type
                                ?: throw Util.missingProperty("type", "type", reader),
                rawType =
                        rawType
                                ?: throw Util.missingProperty("rawType", "rawType", reader),
                title =
                        title
                                ?: throw Util.missingProperty("title", "title", reader),
                price =
                        price
                                ?: throw Util.missingProperty("price", "price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CleaningServiceEntity?) {
        // A null value cannot be written directly; callers must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("rawType")
        stringAdapter.toJson(writer, value_.rawType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("price")
        cleaningPriceEntityAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * The capacity of 43 equals the length of the produced label.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("CleaningServiceEntity").append(')')
    }
}
