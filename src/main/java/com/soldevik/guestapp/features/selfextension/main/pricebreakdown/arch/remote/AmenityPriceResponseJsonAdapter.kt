/*
 * Converts between JSON objects and AmenityPriceResponse using Moshi's streaming JsonReader and
 * JsonWriter, passing each value to a delegate adapter taken from the supplied Moshi instance at
 * construction. fromJson gathers fields into nullable locals in any key order and builds the
 * object only after the closing brace, so a JSON null or an absent key throws instead of yielding
 * a partial object.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

public class AmenityPriceResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AmenityPriceResponse>() {
  /**
   * Positions in this list are the indexes selectName returns, so they must match the 0 to 5
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "currency",
      "totalAmount", "monthlyAmount", "includedInPayments")

  /**
   * One String adapter serves id, type and currency, and the BigDecimal adapter below likewise
   * serves both amount fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "totalAmount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "includedInPayments")

  /**
   * Capacity 42 equals the output length: 21 characters for the prefix, 20 for the class name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AmenityPriceResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): AmenityPriceResponse {
    var id: String? = null
    var type: String? = null
    var currency: String? = null
    var totalAmount: BigDecimal? = null
    var monthlyAmount: BigDecimal? = null
    var includedInPayments: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key assigns again, so the last occurrence wins, while an explicit JSON null
      // throws at once instead of being stored.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        3 -> totalAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
        4 -> monthlyAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("monthlyAmount", "monthlyAmount", reader)
        5 -> includedInPayments = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("includedInPayments", "includedInPayments", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Presence is checked only here, after the whole object is consumed; for example, a body
    // without monthlyAmount reads without error until this point, then throws for that property.
    return AmenityPriceResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
            reader),
        monthlyAmount = monthlyAmount ?: throw Util.missingProperty("monthlyAmount",
            "monthlyAmount", reader),
        includedInPayments = includedInPayments ?: throw Util.missingProperty("includedInPayments",
            "includedInPayments", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AmenityPriceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("totalAmount")
    bigDecimalAdapter.toJson(writer, value_.totalAmount)
    writer.name("monthlyAmount")
    bigDecimalAdapter.toJson(writer, value_.monthlyAmount)
    writer.name("includedInPayments")
    booleanAdapter.toJson(writer, value_.includedInPayments)
    writer.endObject()
  }
}
