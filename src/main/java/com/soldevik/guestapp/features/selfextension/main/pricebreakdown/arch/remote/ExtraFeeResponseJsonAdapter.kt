/*
 * Converts an extra-fee JSON object to ExtraFeeResponse and back through Moshi. Each value is
 * handed to a String, BigDecimal or primitive Boolean adapter, all taken from the Moshi instance
 * at construction. Reading collects the seven fields into nullable locals while walking the
 * object's names, then builds the response only after the object is closed. Writing emits all
 * seven fields in one fixed order. Both directions reject nulls: a JSON null or an absent field
 * fails the read, and a null value fails the write.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class ExtraFeeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraFeeResponse>() {
  /**
   * The order of these names sets the indexes that selectName returns, so index 0 is "id" and 6 is
   * "withholdFromSecurityDeposit"; reordering this list without renumbering the when branches
   * would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "amount",
      "currency", "totalAmount", "includedInPayments", "withholdFromSecurityDeposit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amount")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "includedInPayments")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ExtraFeeResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): ExtraFeeResponse {
    // Each local stays null until its key is seen, which is how a missing key is told apart after
    // the loop.
    var id: String? = null
    var type: String? = null
    var amount: BigDecimal? = null
    var currency: String? = null
    var totalAmount: BigDecimal? = null
    var includedInPayments: Boolean? = null
    var withholdFromSecurityDeposit: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once; if a key appears twice, the later value overwrites
        // the earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        2 -> amount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
            "amount", reader)
        3 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
            "currency", reader)
        4 -> totalAmount = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount",
            "totalAmount", reader)
        5 -> includedInPayments = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("includedInPayments", "includedInPayments", reader)
        6 -> withholdFromSecurityDeposit = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("withholdFromSecurityDeposit", "withholdFromSecurityDeposit",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext or selectName call
          // would read the unknown value as a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field still null here was never present, so an object holding only id and type fails on
    // amount, the first missing field checked.
    return ExtraFeeResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
            reader),
        includedInPayments = includedInPayments ?:
            throw Util.missingProperty("includedInPayments", "includedInPayments", reader),
        withholdFromSecurityDeposit =
            withholdFromSecurityDeposit ?:
                throw Util.missingProperty("withholdFromSecurityDeposit",
                "withholdFromSecurityDeposit", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ExtraFeeResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("amount")
    bigDecimalAdapter.toJson(writer, value_.amount)
    writer.name("currency")
    stringAdapter.toJson(writer, value_.currency)
    writer.name("totalAmount")
    bigDecimalAdapter.toJson(writer, value_.totalAmount)
    writer.name("includedInPayments")
    booleanAdapter.toJson(writer, value_.includedInPayments)
    writer.name("withholdFromSecurityDeposit")
    booleanAdapter.toJson(writer, value_.withholdFromSecurityDeposit)
    writer.endObject()
  }
}
