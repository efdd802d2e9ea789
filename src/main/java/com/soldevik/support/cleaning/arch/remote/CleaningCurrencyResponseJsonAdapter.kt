/*
 * Maps CleaningCurrencyResponse to and from a JSON object with the string keys symbol and code.
 * One string adapter reads and writes both fields. Reading accepts the keys in any order and skips
 * unknown ones. Writing emits symbol and then code.
 */
package com.soldevik.support.cleaning.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CleaningCurrencyResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CleaningCurrencyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("symbol", "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "symbol")

  /**
   * The capacity of 46 is the exact length: 21 characters for the prefix, 24 for the class name
   * and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("CleaningCurrencyResponse").append(')') }

  override fun fromJson(reader: JsonReader): CleaningCurrencyResponse {
    var symbol: String? = null
    var code: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for either key throws at once, while a missing key is reported only after
        // the whole object has been read.
        0 -> symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol", "symbol",
            reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The object must be closed before the result is built, so the reader is left past this object
    // even when a later check for a missing field throws.
    reader.endObject()
    return CleaningCurrencyResponse(
        symbol = symbol ?: throw Util.missingProperty("symbol", "symbol", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CleaningCurrencyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("symbol")
    stringAdapter.toJson(writer, value_.symbol)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
