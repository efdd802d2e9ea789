/*
 * Converts decimals to and from their exact text form, so no digits are lost through floating
 * point.
 */
package com.soldevik.serialization.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.math.BigDecimal

internal object BigDecimalAdapter {
    @FromJson
    fun fromJson(string: String): BigDecimal = BigDecimal(string)

    @ToJson
    fun toJson(value: BigDecimal): String = value.toString()
}
