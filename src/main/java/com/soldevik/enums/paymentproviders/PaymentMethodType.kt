package com.soldevik.enums.paymentproviders

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

/**
 * An enum that contains all the different payment methods the user can use.
 *
 * @property value The value as it appears in the API.
 */
enum class PaymentMethodType(
    @EnumConvertibleKey val value: String,
) {
    @Json(name = "undefined")
    UNDEFINED("undefined"),

    @Json(name = "bank_transfer")
    BANK_TRANSFER("bank_transfer"),

    @Json(name = "credit_card")
    CREDIT_CARD("credit_card"),

    @Json(name = "instant_bank_transfer")
    INSTANT_BANK_TRANSFER("instant_bank_transfer");
}
