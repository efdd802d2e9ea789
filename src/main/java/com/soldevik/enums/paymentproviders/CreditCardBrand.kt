/*
 * Lists card brands, each with a rawValue that matches its Moshi @Json name and serves as its
 * EnumConvertibleKey.
 */
package com.soldevik.enums.paymentproviders

import com.squareup.moshi.Json
import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class CreditCardBrand(
    @EnumConvertibleKey val rawValue: String,
) {
    /**
     * CreditCardBrandMapper's fallback: "AMEX" matches AMERICAN_EXPRESS, while null or any
     * unlisted string yields UNDEFINED.
     */
    @Json(name = "undefined")
    UNDEFINED("undefined"),

    @Json(name = "amex")
    AMERICAN_EXPRESS("amex"),

    @Json(name = "visa")
    VISA("visa"),

    @Json(name = "mastercard")
    MASTER_CARD("mastercard"),

    @Json(name = "jcb")
    JCB("jcb"),

    @Json(name = "discover")
    DISCOVER("discover"),

    @Json(name = "unionpay")
    UNION_PAY("unionpay"),

    @Json(name = "diners_club")
    DINERS_CLUB("diners_club"),

    @Json(name = "cartes_bancaires")
    CARTES_BANCAIRES("cartes_bancaires"),
}
