/*
 * Converts CreatePaymentMethodPayload to and from JSON with Moshi, using one field adapter per
 * type, each obtained once from the Moshi instance at construction. fromJson walks the object's
 * keys, matches each one to an index in the options table, and keeps the values in nullable
 * locals. Only after endObject does it build the payload, so a missing required key fails at that
 * point. toJson writes the four keys in a fixed order.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

internal class CreatePaymentMethodPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreatePaymentMethodPayload>() {
  /**
   * The index order here must match the when branches in fromJson: cityCode is 0, provider 1, type
   * 2 and plaid 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cityCode",
      "provider", "type", "plaid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "cityCode")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "provider")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "type")

  private val nullableCreatePlaidPaymentMethodPayloadAdapter: JsonAdapter<CreatePlaidPaymentMethodPayload?>
      = moshi.adapter(CreatePlaidPaymentMethodPayload::class.java, emptySet(), "plaid")

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("CreatePaymentMethodPayload").append(')')
  }

  override fun fromJson(reader: JsonReader): CreatePaymentMethodPayload {
    var cityCode: String? = null
    var provider: PaymentProvider? = null
    var type: PaymentMethodType? = null
    var plaid: CreatePlaidPaymentMethodPayload? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field throws immediately, whereas an absent key
        // throws later, when the payload is constructed.
        0 -> cityCode = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("cityCode", "cityCode", reader)

        1 -> provider = paymentProviderAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("provider", "provider", reader)

        2 -> type = paymentMethodTypeAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("type", "type", reader)

        // plaid accepts null and has no missing-property check, so an absent key and a null value
        // both yield null.
        3 -> plaid = nullableCreatePlaidPaymentMethodPayloadAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed to leave the reader on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CreatePaymentMethodPayload(
        cityCode = cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader),
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        plaid = plaid
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreatePaymentMethodPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cityCode")
    stringAdapter.toJson(writer, value_.cityCode)
    writer.name("provider")
    paymentProviderAdapter.toJson(writer, value_.provider)
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value_.type)
    writer.name("plaid")
    nullableCreatePlaidPaymentMethodPayloadAdapter.toJson(writer, value_.plaid)
    writer.endObject()
  }
}
