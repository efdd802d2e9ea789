/*
 * Converts a SelectedPaymentMethod.Wallet to and from a JSON object through Moshi. The constructor
 * gets delegate adapters for WalletBrand, PaymentMethodType and PaymentProvider from the given
 * Moshi. fromJson reads the keys in any order into nullable locals and skips unknown names. It
 * then builds the Wallet only when all three keys were present and not null. toJson writes the
 * same three keys in a fixed order.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import com.soldevik.methods.models.WalletBrand

class SelectedPaymentMethod_WalletJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SelectedPaymentMethod.Wallet>() {
  /**
   * The order of the names fixes the indexes that selectName returns: 0 for walletBrand, 1 for
   * paymentMethodType and 2 for paymentProvider.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("walletBrand",
      "paymentMethodType", "paymentProvider")

  private val walletBrandAdapter: JsonAdapter<WalletBrand> = moshi.adapter(WalletBrand::class.java,
      emptySet(), "walletBrand")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "paymentProvider")

  /**
   * The capacity of 50 equals the 21-character prefix, plus the 28-character type name, plus the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SelectedPaymentMethod.Wallet").append(')') }

  override fun fromJson(reader: JsonReader): SelectedPaymentMethod.Wallet {
    // The locals stay null until their key is read, and a repeated key overwrites the earlier
    // value.
    var walletBrand: WalletBrand? = null
    var paymentMethodType: PaymentMethodType? = null
    var paymentProvider: PaymentProvider? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here through unexpectedNull; an absent key is caught only in
        // the constructor call below.
        0 -> walletBrand = walletBrandAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("walletBrand", "walletBrand", reader)

        1 -> paymentMethodType = paymentMethodTypeAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentMethodType", "paymentMethodType", reader)

        2 -> paymentProvider = paymentProviderAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("paymentProvider", "paymentProvider", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Arguments are checked left to right, so an object with only paymentProvider fails with
    // missingProperty on walletBrand, not on paymentMethodType.
    return SelectedPaymentMethod.Wallet(
        walletBrand = walletBrand ?: throw Util.missingProperty("walletBrand", "walletBrand",
            reader),
        paymentMethodType = paymentMethodType ?: throw Util.missingProperty("paymentMethodType",
            "paymentMethodType", reader),
        paymentProvider = paymentProvider ?: throw Util.missingProperty("paymentProvider",
            "paymentProvider", reader)
    )
  }

  /**
   * A null value_ throws, so callers that hold a nullable Wallet must use nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: SelectedPaymentMethod.Wallet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("walletBrand")
    walletBrandAdapter.toJson(writer, value_.walletBrand)
    writer.name("paymentMethodType")
    paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("paymentProvider")
    paymentProviderAdapter.toJson(writer, value_.paymentProvider)
    writer.endObject()
  }
}
