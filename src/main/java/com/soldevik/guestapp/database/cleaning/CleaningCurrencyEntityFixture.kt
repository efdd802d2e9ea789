/*
 * Builds a CleaningCurrencyEntity from placeholder strings; override either argument per case.
 */
package com.soldevik.guestapp.database.cleaning

fun createCleaningCurrencyEntity(
        symbol: String = "symbol",
        code: String = "code",
) = CleaningCurrencyEntity(
        symbol = symbol,
        code = code
)
