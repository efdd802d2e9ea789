/*
 * Holds the currency of a cleaning configuration as a display symbol and a code.
 */
package com.soldevik.support.cleaning.models

data class CleaningCurrency(
    val symbol: String,
    val code: String
)
