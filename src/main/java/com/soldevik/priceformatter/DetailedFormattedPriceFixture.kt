/*
 * Creates a DetailedFormattedPrice with placeholder defaults that callers can override per field.
 */
package com.soldevik.priceformatter

fun createDetailedFormattedPrice(
    price: String = "price",
    decimalsPart: String = "decimalsPart"
) = DetailedFormattedPrice(
    price = price,
    decimalsPart = decimalsPart
)
