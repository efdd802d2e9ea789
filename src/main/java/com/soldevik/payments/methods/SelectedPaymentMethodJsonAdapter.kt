/*
 * Reads and writes any SelectedPaymentMethod by handing the work to one polymorphic Moshi adapter.
 * That adapter picks the subtype from the "type" key.
 */
package com.soldevik.payments.methods

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class SelectedPaymentMethodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectedPaymentMethod>() {

    /**
     * The labels must match each subtype's TypeLabel. No default is registered, so JSON whose
     * "type" is missing or is not one of the four labels fails to parse. The cast is needed
     * because create returns an untyped adapter.
     */
    @Suppress("UNCHECKED_CAST")
    private val runtimeAdapter: JsonAdapter<SelectedPaymentMethod> =
        PolymorphicJsonAdapterFactory.of(SelectedPaymentMethod::class.java, "type")
            .withSubtype(SelectedPaymentMethod.ExistingPaymentMethod::class.java, "ExistingPaymentMethod")
            .withSubtype(SelectedPaymentMethod.NewCard::class.java, "NewCard")
            .withSubtype(SelectedPaymentMethod.PaymentProviderUI::class.java, "PaymentProviderUI")
            .withSubtype(SelectedPaymentMethod.Wallet::class.java, "Wallet")
            .create(SelectedPaymentMethod::class.java, emptySet(), moshi) as JsonAdapter<SelectedPaymentMethod>

    override fun fromJson(reader: JsonReader): SelectedPaymentMethod? = runtimeAdapter.fromJson(reader)

    override fun toJson(writer: JsonWriter, value_: SelectedPaymentMethod?) {
        runtimeAdapter.toJson(writer, value_)
    }
}
