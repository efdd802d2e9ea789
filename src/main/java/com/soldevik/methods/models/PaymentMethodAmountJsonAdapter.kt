/*
 * Converts PaymentMethodAmount to and from a JSON object with the keys type, fee, feePercentage
 * and totalAmount. fromJson collects each key into a nullable local and builds the data class only
 * after the object closes. toJson writes the four keys in a fixed order. Enum and decimal
 * conversion goes to adapters taken from the supplied Moshi instance when the adapter is
 * constructed.
 */
package com.soldevik.methods.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import java.math.BigDecimal

@Suppress("DEPRECATION", "PropertyName")
class PaymentMethodAmountJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaymentMethodAmount>() {
  /**
   * The key order here fixes the indexes that selectName returns: type is 0, fee 1, feePercentage
   * 2 and totalAmount 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "fee", "feePercentage",
      "totalAmount")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "type")

  /**
   * One BigDecimal adapter serves all three amount fields; "fee" is only the property name passed
   * to Moshi.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "fee")

  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PaymentMethodAmount").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentMethodAmount {
    var type: PaymentMethodType? = null
    var fee: BigDecimal? = null
    var feePercentage: BigDecimal? = null
    var totalAmount: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value. A JSON null throws unexpectedNull at once,
      // without waiting for the end of the object.
      when (reader.selectName(options)) {
        0 -> type = paymentMethodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)

        1 -> fee = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fee", "fee",
            reader)

        2 -> feePercentage = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("feePercentage", "feePercentage", reader)

        3 -> totalAmount = bigDecimalAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalAmount", "totalAmount", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared in the object throws missingProperty here, so all four fields are
    // required.
    return PaymentMethodAmount(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        fee = fee ?: throw Util.missingProperty("fee", "fee", reader),
        feePercentage = feePercentage ?: throw Util.missingProperty("feePercentage",
            "feePercentage", reader),
        totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount",
            reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodAmount?) {
    // Null input is rejected; callers that need nulls must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value_.type)
    writer.name("fee")
    bigDecimalAdapter.toJson(writer, value_.fee)
    writer.name("feePercentage")
    bigDecimalAdapter.toJson(writer, value_.feePercentage)
    writer.name("totalAmount")
    bigDecimalAdapter.toJson(writer, value_.totalAmount)
    writer.endObject()
  }
}
