/*
 * Declares locale-aware number formatting: integers as whole numbers, and BigDecimals within
 * fraction-digit bounds that default to 0 and 2.
 */
package com.soldevik.numberformatter

import java.math.BigDecimal

interface NumberFormatter {
    fun format(number: Int): String

    fun format(
        number: BigDecimal,
        minimumFractionDigits: Int = 0,
        maximumFractionDigits: Int = 2
    ): String
}
