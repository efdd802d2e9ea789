/*
 * Converts PlaidConfiguration to and from JSON for Moshi, passing each field to an adapter taken
 * from the Moshi instance at construction. Reading walks the object's keys, matches each one by
 * its position in a fixed option list, and records in a bit mask which of the three properties
 * were seen. That mask then picks either the plain constructor or the Kotlin defaults constructor
 * to build the result. Writing emits all three keys in a fixed order.
 */
package com.soldevik.payments.providers.plaid.models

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
class PlaidConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<PlaidConfiguration>() {
  /**
   * The when branches in fromJson rely on selectName returning 0, 1 and 2 in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "provider",
      "supported_features")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "paymentProvider")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "rawSupportedFeatures")

  /**
   * Holds the defaults constructor, looked up by reflection the first time a key is missing and
   * reused on later reads.
   */
  @Volatile
  private var constructorRef: Constructor<PlaidConfiguration>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PlaidConfiguration").append(')') } 

  override fun fromJson(reader: JsonReader): PlaidConfiguration {
    var paymentMethodType: PaymentMethodType? = null
    var paymentProvider: PaymentProvider? = null
    var rawSupportedFeatures: List<String>? = null
    // Bits still set mark properties that were absent and fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped along with their values. A known key whose value is
      // JSON null throws rather than taking the default.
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
          rawSupportedFeatures = listOfStringAdapter.fromJson(reader)
           ?: throw Util.unexpectedNull("rawSupportedFeatures", "supported_features", reader)
          mask0 = mask0 and (4).inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Clearing bits 0 to 2 from -1 leaves -8, so this is true only when all three keys appeared.
    // For example, if only type is present the mask is -2, bits 1 and 2 stay set, and the else
    // branch lets the constructor default provider and supported_features.
    return if (mask0 == (-8).toInt()) {
      PlaidConfiguration(paymentMethodType as PaymentMethodType,
          paymentProvider as PaymentProvider,
          rawSupportedFeatures as List<String>)
    } else {
      val localConstructor: Constructor<PlaidConfiguration> = this.constructorRef
          ?: PlaidConfiguration::class.java.getDeclaredConstructor(
              PaymentMethodType::class.java, PaymentProvider::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask and the null marker fill the defaults constructor's two extra parameters. The
      // nulls passed for absent properties are replaced by their defaults.
      val result = localConstructor.newInstance(paymentMethodType, paymentProvider, 
          rawSupportedFeatures, mask0, null)
      result
    }
  }

  override fun toJson(writer: JsonWriter, value_: PlaidConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("provider")
    paymentProviderAdapter.toJson(writer, value_.paymentProvider)
    writer.name("supported_features")
    listOfStringAdapter.toJson(writer, value_.rawSupportedFeatures)
    writer.endObject()
  }
}
