package com.soldevik.enums.paymentproviders

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * An enum that contains all the different processing gateways available for accepting payments.
 *
 * @property value The value as it appears in the API.
 */
enum class PaymentProvider(
    @EnumConvertibleKey val value: String,
) {
    @Json(name = "undefined")
    UNDEFINED("undefined"),

    @Json(name = "iyzico")
    IYZICO("iyzico"),

    @Json(name = "bank")
    BANK("bank"),

    @Json(name = "plaid")
    PLAID("plaid"),

    @Json(name = "stripe")
    STRIPE("stripe");
}
