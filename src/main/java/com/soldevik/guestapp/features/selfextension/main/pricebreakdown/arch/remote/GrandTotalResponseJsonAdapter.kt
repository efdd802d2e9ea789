/*
 * Converts a grand-total JSON object to GrandTotalResponse and back, using a BigDecimal adapter
 * for amount and a String adapter for currency. Reading stores each known key in a nullable local,
 * skips unknown keys, and builds the response after the object closes. Writing always emits amount
 * first, then currency.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class GrandTotalResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GrandTotalResponse>() {
  /**
   * selectName returns 0 for "amount" and 1 for "currency", matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "currency")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "currency")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GrandTotalResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): GrandTotalResponse {
    var amount: BigDecimal? = null
    var currency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for amount throws immediately instead of waiting for the missing-key check.
        0 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        1 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input {"amount": 12.50} the loop ends with currency still null, so this throws a
    // missing-property error for currency.
    return GrandTotalResponse(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GrandTotalResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.endObject()
  }
}
