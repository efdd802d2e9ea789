/*
 * Holds a formatted price together with the substring holding its decimals.
 */
package com.soldevik.priceformatter

data class DetailedFormattedPrice(
    val price: String,
    val decimalsPart: String
)
