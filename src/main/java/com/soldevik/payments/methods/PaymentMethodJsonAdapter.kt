/*
 * Serializes and parses the PaymentMethod hierarchy with Moshi, picking the concrete subtype from
 * a "type" label in the JSON. The public adapter delegates both directions to a polymorphic
 * adapter that is built once at construction.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class PaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethod>() {

    /**
     * These labels are the exact strings written to and expected in the JSON "type" field.
     * Renaming one stops JSON already written with the old label from being read.
     */
    companion object {
        private const val BANK_TRANSFER_ACCOUNT_LABEL = "BankTransferAccount"
        private const val SAVABLE_CREDIT_CARD_LABEL = "CreditCard"
        private const val SAVABLE_INSTANT_BANK_TRANSFER_ACCOUNT_LABEL =
            "InstantBankTransferAccount"
    }

    /**
     * Each registered subclass maps to one label. Since no default is set, reading JSON with an
     * unregistered label makes fromJson throw.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<PaymentMethod> =
        PolymorphicJsonAdapterFactory.of(PaymentMethod::class.java, "type")
            .withSubtype(
                PaymentMethod.BankTransferAccount::class.java,
                BANK_TRANSFER_ACCOUNT_LABEL
            )
            .withSubtype(
                PaymentMethod.Savable.CreditCard::class.java,
                SAVABLE_CREDIT_CARD_LABEL
            )
            .withSubtype(
                PaymentMethod.Savable.InstantBankTransferAccount::class.java,
                SAVABLE_INSTANT_BANK_TRANSFER_ACCOUNT_LABEL
            )
            .create(PaymentMethod::class.java, emptySet(), moshi) as JsonAdapter<PaymentMethod>

    @Suppress("RedundantNullableReturnType")
    override fun fromJson(reader: JsonReader): PaymentMethod? {
        return runtimeAdapter.fromJson(reader)
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethod?) {
        runtimeAdapter.toJson(writer, value)
    }
}
