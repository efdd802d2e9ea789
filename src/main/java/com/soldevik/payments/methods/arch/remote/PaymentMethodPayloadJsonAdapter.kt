/*
 * Converts PaymentMethodPayload to and from JSON through Moshi. fromJson reads the object's keys
 * in any order and puts type and provider into local variables. It then builds the payload, and
 * the build fails if either key is absent or null. toJson always writes both keys and rejects a
 * null payload.
 */
package com.soldevik.payments.methods.arch.remote

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

internal class PaymentMethodPayloadJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaymentMethodPayload>() {

  /**
   * Index 0 is type and index 1 is provider, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "provider")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "type")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "provider")

  /**
   * The capacity is exact: the 21-character prefix, the 20-character class name and the closing
   * parenthesis make 42.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("PaymentMethodPayload").append(')') }

  /**
   * A repeated key keeps its last value, and unknown keys are skipped whole, so extra fields from
   * the server do not break parsing.
   */
  override fun fromJson(reader: JsonReader): PaymentMethodPayload {
    var type: PaymentMethodType? = null
    var provider: PaymentProvider? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = paymentMethodTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)
        1 -> provider = paymentProviderAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("provider", "provider", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A JsonDataException names the first missing property, type before provider.
    return PaymentMethodPayload(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        provider = provider ?: throw Util.missingProperty("provider", "provider", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentMethodPayload?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value_.type)
    writer.name("provider")
    paymentProviderAdapter.toJson(writer, value_.provider)
    writer.endObject()
  }
}
