/*
 * Holds one utility charge line: its type, who pays it, a BigDecimal amount and a currency string;
 * with no @Json names, the JSON keys match the property names.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.arch.remote

import com.squareup.moshi.JsonClass
import com.soldevik.enums.selfextension.UtilitiesBreakdownPaidBy
import com.soldevik.enums.selfextension.UtilitiesBreakdownType
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class UtilitiesBreakdownResponse(
    val type: UtilitiesBreakdownType,
    val paidBy: UtilitiesBreakdownPaidBy,
    val amount: BigDecimal,
    val currency: String,
)
