/*
 * Converts PaymentMethodsNavArgs to and from a JSON object, handing each property to a per-type
 * adapter fetched from the Moshi instance once, at construction. fromJson accepts keys in any
 * order, collects them into nullable locals, skips unknown names, and builds the object only after
 * the closing brace. toJson writes all four names in one fixed order. The strings in options must
 * stay in step with the when branches in fromJson.
 */
package com.soldevik.payments.methods.arch.viewmodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.soldevik.methods.models.PaymentMethodAmount
import com.soldevik.payments.methods.SelectedPaymentMethod
import com.soldevik.payments.providers.models.ServiceType

class PaymentMethodsNavArgsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentMethodsNavArgs>() {

    /**
     * selectName returns the position of the matched name in this list, so positions 0 to 3 pick
     * the when branches below; reordering these strings alone would put values into the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "serviceType",
        "reauthenticate",
        "selectedPaymentMethod",
        "paymentMethodsAmounts"
    )

    private val serviceTypeAdapter: JsonAdapter<ServiceType> = moshi.adapter<ServiceType>(
        ServiceType::class.java,
        emptySet(),
        "serviceType"
    )

    /**
     * javaPrimitiveType asks Moshi for the primitive boolean adapter rather than the boxed one.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "reauthenticate"
    )

    /**
     * Unlike the other three properties, null is accepted here both when reading and when writing.
     */
    private val nullableSelectedPaymentMethodAdapter: JsonAdapter<SelectedPaymentMethod?> = moshi.adapter<SelectedPaymentMethod?>(
        SelectedPaymentMethod::class.java,
        emptySet(),
        "selectedPaymentMethod"
    )

    /**
     * The parameterized type keeps the element type, so each list entry is read through Moshi's
     * adapter for PaymentMethodAmount rather than as an untyped map.
     */
    private val listOfPaymentMethodAmountAdapter: JsonAdapter<List<PaymentMethodAmount>> = moshi.adapter<List<PaymentMethodAmount>>(
        Types.newParameterizedType(
            List::class.java,
            PaymentMethodAmount::class.java
        ),
        emptySet(),
        "paymentMethodsAmounts"
    )

    override fun fromJson(reader: JsonReader): PaymentMethodsNavArgs {
        // Every local starts null, so after the loop a null required field means its key never
        // appeared.
        var serviceType: ServiceType? = null
        var reauthenticate: Boolean? = null
        var selectedPaymentMethod: SelectedPaymentMethod? = null
        var paymentMethodsAmounts: List<PaymentMethodAmount>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required field fails here with unexpectedNull, which
                // is a different error from the missingProperty thrown after the loop for an
                // absent key.
                0 -> serviceType = serviceTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                1 -> reauthenticate = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reauthenticate", "reauthenticate", reader)
                // No null check, so an absent key and an explicit null both leave this null.
                2 -> selectedPaymentMethod = nullableSelectedPaymentMethodAdapter.fromJson(reader)
                3 -> paymentMethodsAmounts = listOfPaymentMethodAmountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("paymentMethodsAmounts", "paymentMethodsAmounts",
                            reader)
                -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
                }
            }
        }
        // Required fields are checked only after the object closes, so a repeated key simply
        // overwrites its earlier value.
        reader.endObject()
        // For example, {"reauthenticate":true} alone passes the loop, then throws missingProperty
        // for serviceType, the first required field checked.
        return PaymentMethodsNavArgs(
                serviceType = serviceType ?: throw Util.missingProperty("serviceType",
                        "serviceType", reader),
                reauthenticate = reauthenticate ?: throw Util.missingProperty("reauthenticate",
                        "reauthenticate", reader),
                selectedPaymentMethod = selectedPaymentMethod,
                paymentMethodsAmounts = paymentMethodsAmounts ?: throw Util.missingProperty(
                        "paymentMethodsAmounts", "paymentMethodsAmounts", reader)
                )
    }

    /**
     * Keys are written in the same order as options, and the name selectedPaymentMethod is written
     * even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value: PaymentMethodsNavArgs?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value.serviceType)
        writer.name("reauthenticate")
        booleanAdapter.toJson(writer, value.reauthenticate)
        writer.name("selectedPaymentMethod")
        nullableSelectedPaymentMethodAdapter.toJson(writer, value.selectedPaymentMethod)
        writer.name("paymentMethodsAmounts")
        listOfPaymentMethodAmountAdapter.toJson(writer, value.paymentMethodsAmounts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodsNavArgs)"
}
