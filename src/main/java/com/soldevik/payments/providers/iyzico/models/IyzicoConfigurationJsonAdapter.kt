/*
 * Moshi adapter that reads and writes IyzicoConfiguration. fromJson walks the object once and
 * hands each known key to a child adapter obtained from the Moshi instance. It records in a bit
 * mask which keys appeared, and the mask chooses between the plain constructor and the
 * default-argument constructor. toJson always writes all three keys.
 */
package com.soldevik.payments.providers.iyzico.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.enums.paymentproviders.PaymentMethodType
import com.soldevik.enums.paymentproviders.PaymentProvider

import java.lang.reflect.Constructor

internal class IyzicoConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IyzicoConfiguration>() {

    /**
     * Index order matches the when branches: type is 0, provider 1 and supported_features 2.
     * selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "provider", "supported_features")

    private val paymentMethodTypeAdapter: JsonAdapter<PaymentMethodType> =
        moshi.adapter(PaymentMethodType::class.java, emptySet(), "paymentMethodType")


    private val paymentProviderAdapter: JsonAdapter<PaymentProvider> =
        moshi.adapter(PaymentProvider::class.java, emptySet(), "paymentProvider")


    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                "rawSupportedFeatures")


    @Volatile
    private var constructorRef: Constructor<IyzicoConfiguration>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IyzicoConfiguration)"

    override fun fromJson(reader: JsonReader): IyzicoConfiguration {
        var paymentMethodType: PaymentMethodType? = null

        var paymentProvider: PaymentProvider? = null

        var rawSupportedFeatures: List<String>? = null

        // Starts with every bit set, and each key that is present clears its bit. For the defaults
        // constructor, a cleared bit means use the parsed value and a set bit means use the
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            // @Json(name = "type")
            0 -> {
                // An explicit JSON null throws here instead of taking the default; only an absent
                // key gets the default.
                paymentMethodType = paymentMethodTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentMethodType",
                    "type", reader)

                mask0 = mask0 and 0x0001.inv()
            }
            // @Json(name = "provider")
            1 -> {
                paymentProvider = paymentProviderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentProvider",
                    "provider", reader)

                mask0 = mask0 and 0x0002.inv()
            }
            // @Json(name = "supported_features")
            2 -> {
                rawSupportedFeatures = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rawSupportedFeatures",
                    "supported_features", reader)

                mask0 = mask0 and 0x0004.inv()
            }
            }
        }
        reader.endObject()
        // All three properties were present in the JSON
        if (mask0 == 0xfffffff8.toInt()) {
            return IyzicoConfiguration(paymentMethodType as PaymentMethodType, paymentProvider as PaymentProvider,
                    rawSupportedFeatures as List<String>)
        } else {
            // Example: if only type is present, the mask is -2, so provider and the list take
            // their defaults and their null locals are ignored.
            val localConstructor: Constructor<IyzicoConfiguration> = this.constructorRef ?:
                    IyzicoConfiguration::class.java.getDeclaredConstructor(PaymentMethodType::class.java,
                        PaymentProvider::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(paymentMethodType, paymentProvider,
                    rawSupportedFeatures, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: IyzicoConfiguration?) {
        // Null values are rejected; to write null, a caller must wrap this adapter with nullSafe.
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
