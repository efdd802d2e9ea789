/*
 * Converts BankTransferConfiguration to and from a JSON object with snake_case keys, handing each
 * value to a Moshi adapter for its type. fromJson fills local variables and clears one mask bit
 * for each key it reads. The mask then picks either the primary constructor or the Kotlin
 * default-arguments constructor, which is looked up once by reflection and kept in constructorRef.
 * toJson writes the five keys in the same order as options.
 */
package com.soldevik.payments.providers.banktransfer.models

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
class BankTransferConfigurationJsonAdapter(moshi: Moshi) : JsonAdapter<BankTransferConfiguration>() {
  /**
   * selectName returns a position in this list, and that position also fixes the mask bit: type
   * clears 1, provider 2, hold_apartment_timeout 4, bank_transfer_days_barrier 8 and
   * supported_features 16.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "provider",
      "hold_apartment_timeout", "bank_transfer_days_barrier", "supported_features")

  private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
      moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")

  private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
      moshi.adapter(PaymentProvider::class.java, emptySet(), "paymentProvider")

  /**
   * Both int properties share this adapter; the name given only appears in its error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "holdApartmentTimeout")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "rawSupportedFeatures")

  /**
   * Two threads may both look the constructor up before one stores it, which only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BankTransferConfiguration>? = null

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("BankTransferConfiguration").append(')') }

  override fun fromJson(reader: JsonReader): BankTransferConfiguration {
    var paymentMethodType: PaymentMethodType? = null
    var paymentProvider: PaymentProvider? = null
    // Starts at 0 rather than null because the default-arguments constructor takes a primitive
    // int, and reflection cannot pass null for a primitive; the 0 is ignored when the key was
    // absent.
    var holdApartmentTimeout: Int? = 0
    var bankTransferDaysBarrier: Int? = 0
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
          // An explicit JSON null throws here with both the property name and its JSON key, rather
          // than falling back to a default.
          holdApartmentTimeout = intAdapter.fromJson(reader)
           ?: throw Util.unexpectedNull("holdApartmentTimeout", "hold_apartment_timeout", reader)
          mask0 = mask0 and (4).inv()
        }
        3 -> {
          bankTransferDaysBarrier = intAdapter.fromJson(reader)
           ?: throw Util.unexpectedNull("bankTransferDaysBarrier", "bank_transfer_days_barrier", reader)
          mask0 = mask0 and (8).inv()
        }
        4 -> {
          rawSupportedFeatures = listOfStringAdapter.fromJson(reader)
           ?: throw Util.unexpectedNull("rawSupportedFeatures", "supported_features", reader)
          mask0 = mask0 and (16).inv()
        }
        else -> Unit
      }
    }
    reader.endObject()
    // Clearing all five bits from -1 leaves -32, so every key was present and the primary
    // constructor can be called. If only type and provider arrive, the mask is -4, bits 4, 8 and
    // 16 stay set, and the other branch runs.
    return if (mask0 == (-32).toInt()) {
      BankTransferConfiguration(paymentMethodType as PaymentMethodType,
          paymentProvider as PaymentProvider, holdApartmentTimeout as Int, bankTransferDaysBarrier as Int,
          rawSupportedFeatures as List<String>)
    } else {
      // This constructor takes the five values, then the mask and a marker parameter; each set bit
      // tells it to use the declared default for that property instead of the value passed.
      val localConstructor: Constructor<BankTransferConfiguration> = this.constructorRef
          ?: BankTransferConfiguration::class.java.getDeclaredConstructor(PaymentMethodType::class.java,
              PaymentProvider::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
              List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(paymentMethodType, paymentProvider, holdApartmentTimeout,
          bankTransferDaysBarrier, rawSupportedFeatures, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: BankTransferConfiguration?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    paymentMethodTypeAdapter.toJson(writer, value_.paymentMethodType)
    writer.name("provider")
    paymentProviderAdapter.toJson(writer, value_.paymentProvider)
    writer.name("hold_apartment_timeout")
    intAdapter.toJson(writer, value_.holdApartmentTimeout)
    writer.name("bank_transfer_days_barrier")
    intAdapter.toJson(writer, value_.bankTransferDaysBarrier)
    writer.name("supported_features")
    listOfStringAdapter.toJson(writer, value_.rawSupportedFeatures)
    writer.endObject()
  }
}
