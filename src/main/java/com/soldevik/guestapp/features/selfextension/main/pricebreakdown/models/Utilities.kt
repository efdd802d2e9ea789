/*
 * Holds one utilities charge with its amount, currency, total and breakdown lines, made Parcelable
 * so it can be passed in Android bundles.
 */
package com.soldevik.guestapp.features.selfextension.main.pricebreakdown.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class Utilities(
    val id: String,
    val amount: BigDecimal,
    val currency: String,
    val totalAmount: BigDecimal,
    val breakdown: List<UtilitiesBreakdown>,
    val includedInPayments: Boolean
) : Parcelable
