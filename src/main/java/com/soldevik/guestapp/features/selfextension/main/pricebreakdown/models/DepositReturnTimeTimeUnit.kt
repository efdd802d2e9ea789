/*
 * Lists the time units a deposit return time may use, each with the string that server values are
 * matched against.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import io.github.bluegroundltd.enumconvertible.EnumConvertibleKey

enum class DepositReturnTimeTimeUnit(
    @EnumConvertibleKey
    val value: String
) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year"),
    UNDEFINED("undefined")
}
