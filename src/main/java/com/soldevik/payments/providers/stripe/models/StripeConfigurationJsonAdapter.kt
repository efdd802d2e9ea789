/*
 * Converts StripeConfiguration to and from JSON with the keys type, provider,
 * authentication_timeout and supported_features. fromJson clears one mask bit for each key it
 * reads. If all four were read, it calls the primary constructor; otherwise it calls the
 * default-arguments constructor through cached reflection, so the data class supplies UNDEFINED,
 * UNDEFINED, 5 or an empty list for whatever was absent.
 */
package com.soldevik.payments.providers.stripe.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "unused", "ReplaceGetOrSet", "CAST_NEVER_SUCCEEDS", "LocalVariableName", "PrivatePropertyName", "RemoveExplicitTypeArguments", "REDUNDANT_ELSE_IN_WHEN", "ClassName")
class StripeConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<StripeConfiguration>() {
  /**
   * The position in this list is what selectName returns, and it picks the mask bit: 1, 2, 4 and 8
   * in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "provider",
      "authentication_timeout", "supported_features")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "paymentProvider")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "authenticationTimeout")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "rawSupportedFeatures")

  /**
   * Looked up once and reused; a race between threads only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<StripeConfiguration>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StripeConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): StripeConfiguration {
    var paymentMethodType: PaymentMethodType? = null
    var paymentProvider: PaymentProvider? = null
    // 0 is only a placeholder for the primitive int parameter of the default-arguments
    // constructor; when the key is absent, bit 4 stays set and the constructor uses 5 instead.
    var authenticationTimeout: Int? = 0
    var rawSupportedFeatures: List<String>? = null
    // Bits still set mark properties that were absent and fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          paymentMethodType = paymentMethodTypeAdapter.fromJson(reader)
           ?: throw Util.unexpectedNull("paymentMethodType", "type", reader)
          mask0 = mask0 and (1).inv()
        }
        1 -> {
          paymentProvider = paymentProviderAdapter.fromJson(reader)
           ?: throw Util.unexpectedNull("paymentProvider", "provider", reader)
          mask0 = mask0 and (2).inv()
        }
        2 -> {
          // An explicit null here throws rather than falling back to 5; only an absent key gets
          // the default.
          authenticationTimeout = intAdapter.fromJson(reader)
           ?: throw Util.unexpectedNull("authenticationTimeout", "authentication_timeout", reader)
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          rawSupportedFeatures = listOfStringAdapter.fromJson(reader)
           ?: throw Util.unexpectedNull("rawSupportedFeatures", "supported_features", reader)
          mask0 = mask0 and (8).inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // -1 with bits 1, 2, 4 and 8 cleared is -16, meaning every key was present. JSON holding just
    // type and provider leaves -4, so the default-arguments constructor supplies
    // authentication_timeout 5 and an empty supported_features.
    return if (mask0 == (-16).toInt()) {
      StripeConfiguration(paymentMethodType as PaymentMethodType,
          paymentProvider as PaymentProvider, authenticationTimeout as Int,
          rawSupportedFeatures as List<String>)
    } else {
      // The trailing int and marker parameters belong to Kotlin's default-arguments constructor;
      // the int carries the mask of absent properties.
      val localConstructor: Constructor<StripeConfiguration> = this.constructorRef
          ?: StripeConfiguration::class.java.getDeclaredConstructor(PaymentMethodType::class.java,
              PaymentProvider::class.java, Int::class.javaPrimitiveType, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(paymentMethodType, paymentProvider, authenticationTimeout,
          rawSupportedFeatures, mask0, null)
    }
  }

  /**
   * Writes all four keys even when they hold default values, so reading the output back takes the
   * primary-constructor path.
   */
  override fun toJson(writer: JsonWriter, value_: StripeConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("provider")
    paymentProviderAdapter.toJson(writer, value_.paymentProvider)
    writer.name("authentication_timeout")
    intAdapter.toJson(writer, value_.authenticationTimeout)
    writer.name("supported_features")
    listOfStringAdapter.toJson(writer, value_.rawSupportedFeatures)
    writer.endObject()
  }
}
