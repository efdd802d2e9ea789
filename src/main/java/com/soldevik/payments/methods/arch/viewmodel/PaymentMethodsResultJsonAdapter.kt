/*
 * Reads and writes PaymentMethodsResult as a JSON object with a single optional key, handing that
 * key's value to Moshi's SelectedPaymentMethod adapter. Unknown keys are skipped. A missing key
 * and an explicit null both produce a result whose field is null.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.soldevik.payments.methods.SelectedPaymentMethod

class PaymentMethodsResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethodsResult>() {

    /**
     * selectName returns 0 only for this name and -1 for any other, which match the two branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectedPaymentMethod")

    private val nullableSelectedPaymentMethodAdapter: JsonAdapter<SelectedPaymentMethod?> = moshi.adapter<SelectedPaymentMethod?>(
        SelectedPaymentMethod::class.java,
        emptySet(),
        "selectedPaymentMethod"
    )

    override fun fromJson(reader: JsonReader): PaymentMethodsResult {
        var selectedPaymentMethod: SelectedPaymentMethod? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // With no required check, a repeated key keeps the last value read.
                0 -> selectedPaymentMethod = nullableSelectedPaymentMethodAdapter.fromJson(reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Built after endObject, so reading {} yields PaymentMethodsResult(null).
        return PaymentMethodsResult(
                selectedPaymentMethod = selectedPaymentMethod
                )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodsResult?) {
        // A null top-level value is rejected outright, even though the wrapped property itself may
        // be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectedPaymentMethod")
        nullableSelectedPaymentMethodAdapter.toJson(writer, value.selectedPaymentMethod)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodsResult)"
}
