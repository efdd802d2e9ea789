/*
 * Maps LaundryPriceResponse to and from a JSON object with the keys "value" and "currency",
 * handing each field to an adapter fetched once from Moshi at construction. Reading accepts the
 * keys in any order and builds the object only after the whole object is consumed. Writing emits
 * both keys in a fixed order.
 */
package com.soldevik.amenities.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class LaundryPriceResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LaundryPriceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value",
      "currency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  /**
   * The capacity of 42 is the exact result length: 21 for the prefix, 20 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("LaundryPriceResponse").append(')') }

  override fun fromJson(reader: JsonReader): LaundryPriceResponse {
    var value_: BigDecimal? = null
    var currency: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, and a repeated key overwrites the earlier value.
        0 -> value_ = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
            "value", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        else -> {
          // selectName does not consume an unknown key, so both the name and its value are
          // skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared is detected only here, after endObject.
    return LaundryPriceResponse(
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LaundryPriceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    bigDecimalAdapter.toJson(writer, value_.value)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
