/*
 * Reads and writes CleaningCurrencyEntity as a JSON object with the required string keys symbol
 * and code. It follows the same pattern as the configuration details adapter: unknown keys are
 * skipped, a JSON null or a missing key throws, and writing always emits symbol before code.
 */
package com.soldevik.guestapp.database.cleaning

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CleaningCurrencyEntityJsonAdapter(moshi: Moshi) : JsonAdapter<CleaningCurrencyEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("symbol", "code")
    /**
     * One String adapter serves both fields. The symbol label only appears in lookup errors and
     * does not affect how code is handled.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "symbol")

    override fun fromJson(reader: JsonReader): CleaningCurrencyEntity? {
        reader.beginObject()
        var symbol: String? = null
        var code: String? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    symbol = stringAdapter.fromJson(reader)
                    if (symbol == null) {
                        throw Util.unexpectedNull("symbol", "symbol", reader)
                    }
                }
                1 -> {
                    code = stringAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"symbol": "kr"} the loop ends with code still null, so construction throws a
        // missing-property error for code.
        var result = CleaningCurrencyEntity(
                symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
                code = code ?: throw Util.missingProperty("code", "code", reader)
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value_: CleaningCurrencyEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        stringAdapter.toJson(writer, value_.symbol)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * Capacity 44 is the 21-character prefix plus the 22-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CleaningCurrencyEntity").append(')')
    }
}
