/*
 * Builds a CleaningCurrency for tests, with default text for each field that callers can override.
 */
package com.soldevik.support.cleaning.models

fun createCleaningCurrency(
    symbol: String = "symbol",
    code: String = "code"
) =
    CleaningCurrency(
        symbol = symbol,
        code = code
    )
