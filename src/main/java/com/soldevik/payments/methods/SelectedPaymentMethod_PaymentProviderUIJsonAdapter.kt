/*
 * Converts a SelectedPaymentMethod.PaymentProviderUI to and from a two-field JSON object through
 * Moshi. Each field goes through its own enum delegate adapter, which it gets from the given
 * Moshi. fromJson accepts the keys in any order and skips unknown keys. Both fields are required
 * and must not be null.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

class SelectedPaymentMethod_PaymentProviderUIJsonAdapter(moshi: Moshi) :
    JsonAdapter<SelectedPaymentMethod.PaymentProviderUI>() {
  /**
   * selectName returns the index of the matching name here: 0 for paymentMethodType and 1 for
   * paymentProvider.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("paymentMethodType",
      "paymentProvider")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "paymentProvider")

  /**
   * The capacity of 61 equals 21 prefix characters, plus 39 for the type name, plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("SelectedPaymentMethod.PaymentProviderUI")
      append(')') }

  override fun fromJson(reader: JsonReader): SelectedPaymentMethod.PaymentProviderUI {
    var paymentMethodType: PaymentMethodType? = null
    var paymentProvider: PaymentProvider? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An explicit null throws unexpectedNull at once; a key that never appears is reported only
      // after endObject, through missingProperty.
      when (reader.selectName(options)) {
        0 -> paymentMethodType = paymentMethodTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethodType", "paymentMethodType", reader)

        1 -> paymentProvider = paymentProviderAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentProvider", "paymentProvider", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input such as {"paymentProvider":…} with no paymentMethodType fails on paymentMethodType,
    // because it is checked first.
    return SelectedPaymentMethod.PaymentProviderUI(
        paymentMethodType = paymentMethodType ?: throw Util.missingProperty("paymentMethodType",
            "paymentMethodType", reader),
        paymentProvider = paymentProvider ?: throw Util.missingProperty("paymentProvider",
            "paymentProvider", reader)
    )
  }

  /**
   * A null value_ is rejected, so nullable uses need the nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: SelectedPaymentMethod.PaymentProviderUI?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("paymentMethodType")
    paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("paymentProvider")
    paymentProviderAdapter.toJson(writer, value_.paymentProvider)
    writer.endObject()
  }
}
