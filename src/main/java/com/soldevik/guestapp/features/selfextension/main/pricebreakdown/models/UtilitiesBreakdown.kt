/*
 * Describes one breakdown line of a utilities charge: its type, who pays it, and its amount in a
 * currency, Parcelable for passing in bundles.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcelable
import com.soldevik.enums.selfextension.UtilitiesBreakdownPaidBy
import com.soldevik.enums.selfextension.UtilitiesBreakdownType
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class UtilitiesBreakdown(
    val type: UtilitiesBreakdownType,
    val paidBy: UtilitiesBreakdownPaidBy,
    val amount: BigDecimal,
    val currency: String
) : Parcelable
