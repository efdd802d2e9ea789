/*
 * Reads and writes PaymentProvidersConfigurations as a JSON object with the keys stripe, plaid,
 * iyzico and bank, handing each value to the Moshi adapter for its configuration type. fromJson
 * records which keys it has seen as cleared bits in an int mask. When all four keys are seen, it
 * calls the constructor directly. Otherwise it calls the synthetic defaults constructor through
 * reflection, so absent keys keep their defaults. That constructor is looked up once and cached
 * for later calls, and toJson always writes all four keys in the same order.
 */
package com.soldevik.payments.providers.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.soldevik.payments.providers.banktransfer.models.BankTransferConfiguration
import com.soldevik.payments.providers.iyzico.models.IyzicoConfiguration
import com.soldevik.payments.providers.plaid.models.PlaidConfiguration
import com.soldevik.payments.providers.stripe.models.StripeConfiguration
import java.lang.reflect.Constructor

class PaymentProvidersConfigurationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentProvidersConfigurations>() {
    /**
     * The order fixes the indices selectName returns: stripe is 0, plaid 1, iyzico 2 and bank 3,
     * matching the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("stripe", "plaid", "iyzico", "bank")

    private val stripeConfigurationAdapter: JsonAdapter<StripeConfiguration> =
        moshi.adapter(
            StripeConfiguration::class.java, emptySet(), "stripe"
        )

    private val plaidConfigurationAdapter: JsonAdapter<PlaidConfiguration> =
        moshi.adapter(
            PlaidConfiguration::class.java, emptySet(), "plaid"
        )

    private val iyzicoConfigurationAdapter: JsonAdapter<IyzicoConfiguration> =
        moshi.adapter(
            IyzicoConfiguration::class.java, emptySet(), "iyzico"
        )

    private val bankTransferConfigurationAdapter: JsonAdapter<BankTransferConfiguration> =
        moshi.adapter(
            BankTransferConfiguration::class.java, emptySet(), "bank"
        )

    /**
     * Found on the first read that lacks a key and reused afterwards; volatile so other threads
     * see the cached value.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentProvidersConfigurations>? = null

    override fun fromJson(reader: JsonReader): PaymentProvidersConfigurations {
        var stripe: StripeConfiguration? = null
        var plaid: PlaidConfiguration? = null
        var iyzico: IyzicoConfiguration? = null
        var bank: BankTransferConfiguration? = null
        // Starts with every bit set; bits 0 to 3 are cleared as stripe, plaid, iyzico and bank are
        // read, and a bit still set later tells the constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default, and a
                    // repeated key overwrites the earlier value.
                    stripe = stripeConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "stripe", "stripe", reader
                        )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    plaid = plaidConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "plaid", "plaid", reader
                        )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    iyzico = iyzicoConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "iyzico", "iyzico", reader
                        )
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    bank = bankTransferConfigurationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bank", "bank", reader
                        )
                    mask = mask and 0x8.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only stripe and bank present, mask is -1 with bits 0 and 3 cleared, which
        // is 0xfffffff6, so this test fails and plaid and iyzico fall back to their defaults.
        return if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            PaymentProvidersConfigurations(
                stripe = stripe as StripeConfiguration,
                plaid = plaid as PlaidConfiguration,
                iyzico = iyzico as IyzicoConfiguration,
                bank = bank as BankTransferConfiguration
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<PaymentProvidersConfigurations> =
                this.constructorRef ?: PaymentProvidersConfigurations::class.java.getDeclaredConstructor(
                    StripeConfiguration::class.java,
                    PlaidConfiguration::class.java,
                    IyzicoConfiguration::class.java,
                    BankTransferConfiguration::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and the mask's set bits pick which of
            // the null arguments are replaced by defaults.
            localConstructor.newInstance(
                stripe,
                plaid,
                iyzico,
                bank,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PaymentProvidersConfigurations?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even those holding default configurations, so output read back by
        // fromJson has all four keys present.
        writer.beginObject()
        writer.name("stripe")
        stripeConfigurationAdapter
            .toJson(
                writer, value.stripe
            )
        writer.name("plaid")
        plaidConfigurationAdapter
            .toJson(
                writer, value.plaid
            )
        writer.name("iyzico")
        iyzicoConfigurationAdapter
            .toJson(
                writer, value.iyzico
            )
        writer.name("bank")
        bankTransferConfigurationAdapter
            .toJson(
                writer, value.bank
            )
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${PaymentProvidersConfigurations::class.java.simpleName})"
}
