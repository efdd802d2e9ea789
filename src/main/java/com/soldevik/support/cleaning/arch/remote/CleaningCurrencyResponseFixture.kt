package com.soldevik.support.cleaning.arch.remote

/**
 * Builds a CleaningCurrencyResponse whose symbol and code default to the literal strings "symbol"
 * and "code".
 */
fun createCleaningCurrencyResponse(
  symbol: String = "symbol",
  code: String = "code"
) = CleaningCurrencyResponse(
    symbol = symbol,
    code = code
)
