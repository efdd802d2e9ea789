/*
 * Lists the payment kinds, each tied to a lowercase string key that the mappers match against.
 */
package com.soldevik.paymenttimeline.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class PaymentType(@EnumConvertibleKey val value: String) {
    UNDEFINED("undefined"),
    DOWN_PAYMENT("down_payment"),
    PAYMENT("payment")
}
