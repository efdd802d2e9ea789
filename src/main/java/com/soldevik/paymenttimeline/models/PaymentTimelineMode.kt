/*
 * Lists the timeline modes with their stored codes, and which of them carry amounts.
 */
package com.soldevik.paymenttimeline.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class PaymentTimelineMode(@EnumConvertibleKey val value: String) {

    DISABLED("disabled"),
    ENABLED("enabled"),
    MULTI_CURRENCY("multi_currency");
}

val MODES_WITH_AMOUNTS = listOf(PaymentTimelineMode.ENABLED)
